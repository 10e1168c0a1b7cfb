package com.jalviria.vehicle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static th.co.ixnovik.swr.TestBackend.await;

import android.app.Activity;
import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import standin.camera.CameraStandIn;

/** Live video + audio of a camera channel (Search call dialog) against the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.bytedeco.javacpp", shadows = {NoNativeFfmpeg.ShadowLoader.class,
        NoNativeFfmpeg.ShadowAvcodec.class, NoNativeFfmpeg.ShadowGetVideoThreadGK.class})
public class vehicleDecodeGKLiveTest {
    private CameraStandIn.Running cam;

    @After
    public void tearDown() {
        if (cam != null) cam.stop();
    }

    @Test
    public void liveChannelShowsVideoPlaysAudioSwitchesChannelAndCloses() throws Exception {
        cam = CameraStandIn.start(0);
        AtomicInteger loudSamples = new AtomicInteger();
        ShadowAudioTrack.addAudioDataListener((track, pcm, format) -> {
            for (int i = 0; i + 1 < pcm.length; i += 2)
                if (Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))) > 4000) loudSamples.incrementAndGet();
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        NoNativeFfmpeg.decoderInput.clear();

        // as SearchFragment.videoProcess: channel 0 of DVR1001, lookup at camera_server:camera_port
        vehicleDecodeGKLive live = new vehicleDecodeGKLive("DVR1001", 0, CameraStandIn.HOST, cam.port(), "fleetcam", "cam1001", view, activity);
        assertArrayEquals(new int[] {128, 96}, live.start()); // size from the first frame's SPS
        live.playAudio(true);
        await(() -> NoNativeFfmpeg.decoderInput.size() >= 3 && loudSamples.get() > 100);

        // only H.264 reaches the decoder, from the first frame (SPS) on; the 'A' frames in between do not
        byte[] first = NoNativeFfmpeg.decoderInput.get(0);
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x67}, java.util.Arrays.copyOf(first, 5));
        synchronized (NoNativeFfmpeg.decoderInput) {
            for (byte[] f : NoNativeFfmpeg.decoderInput) assertArrayEquals(new byte[] {0, 0, 0, 1}, java.util.Arrays.copyOf(f, 4));
        }
        assertEquals("[lookup:DVR1001:1, lookup:DVR1001:1]", cam.requests("lookup").toString());
        assertEquals("[video:DVR1001:1]", cam.requests("video").toString());
        assertEquals("[audio:DVR1001:1]", cam.requests("audio").toString());

        // the channel picker stops the view and starts one on the chosen channel (2 -> index 1)
        live.stop();
        await(() -> cam.openConnections() == 0);
        live = new vehicleDecodeGKLive("DVR1001", 1, CameraStandIn.HOST, cam.port(), "fleetcam", "cam1001", view, activity);
        assertArrayEquals(new int[] {128, 96}, live.start());
        assertEquals("[video:DVR1001:1, video:DVR1001:2]", cam.requests("video").toString());

        // close: both streams end and nothing more is read
        live.stop();
        await(() -> cam.openConnections() == 0);
        int sent = cam.videoFramesSent();
        Thread.sleep(400);
        assertEquals(sent, cam.videoFramesSent());
    }
}
