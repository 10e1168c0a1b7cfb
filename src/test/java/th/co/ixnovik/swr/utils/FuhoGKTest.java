package th.co.ixnovik.swr.utils;

import static org.junit.Assert.assertFalse;

import com.jalviria.vehicle.NoNativeFfmpeg;
import com.jalviria.vehicle.talkGK;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.camera.CameraStandIn;
import th.co.ixnovik.swr.TestBackend;

/** Talk start without a relay: it asks again until stopped, then reports failure (the screens' talk runs in their tests). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.bytedeco.javacpp", shadows = {NoNativeFfmpeg.ShadowLoader.class, NoNativeFfmpeg.ShadowAvcodec.class})
public class FuhoGKTest {
    @Test
    public void talkStartGivesUpWithoutRelayWhenStopped() throws Exception {
        // a lookup server that answers no relay: start() keeps asking until stopped, then reports failure
        try (ServerSocket silent = new ServerSocket()) {
            silent.bind(new InetSocketAddress(CameraStandIn.HOST, 0));
            Thread server = new Thread(() -> {
                try {
                    while (true) try (Socket s = silent.accept(); OutputStream out = s.getOutputStream()) {
                        out.write("3GAPV104".getBytes());
                    }
                } catch (Exception e) {
                    // closed
                }
            });
            server.start();
            talkGK talk = new talkGK("DVR1003", CameraStandIn.HOST, silent.getLocalPort(), "fleetcam", "cam1003");
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
                talk.setStop();
            }).start();
            assertFalse(talk.start());
        }
    }

    /** A stop right after start(), before run() has its recorder, ends the recording: by setIsRecording(false) or by stopTalk(). */
    @Test
    public void stopRightAfterStartEndsTheRecording() throws Exception {
        FuhoGK byFlag = new FuhoGK(), byStopTalk = new FuhoGK();
        byFlag.start();
        byFlag.setIsRecording(false);
        byStopTalk.start();
        byStopTalk.stopTalk();
        byFlag.join(5000);
        byStopTalk.join(5000);
        assertFalse(byFlag.isAlive());
        assertFalse(byStopTalk.isAlive());
    }

    /** A stop while the relay lookup gets no answer ends the thread instead of asking again for ever. */
    @Test
    public void stopDuringRelayLookupEndsTheThread() throws Exception {
        try (ServerSocket silent = new ServerSocket()) {
            silent.bind(new InetSocketAddress(CameraStandIn.HOST, 0));
            silent.setSoTimeout(10000);
            FuhoGK talk = new FuhoGK();
            talk.getMicAudio("DVR1003", CameraStandIn.HOST, silent.getLocalPort(), "fleetcam", "cam1003", true);
            talk.start();
            silent.accept().close(); // the lookup asked and got no relay
            talk.stopTalk();
            talk.join(5000);
            assertFalse(talk.isAlive());
        }
    }

    /** A talk that reached the camera: stopping the recording also closes the talk session there. */
    @Test
    @Config(shadows = {NoNativeFfmpeg.ShadowLoader.class, NoNativeFfmpeg.ShadowAvcodec.class, NoNativeFfmpeg.ShadowTalkGK.class})
    public void stopClosesTheTalkSession() throws Exception {
        CameraStandIn.Running cam = CameraStandIn.start(0);
        try {
            FuhoGK talk = new FuhoGK();
            talk.getMicAudio("DVR1003", CameraStandIn.HOST, cam.port(), "fleetcam", "cam1003", true);
            talk.start();
            TestBackend.await(() -> cam.talkSeqs.size() >= 1);
            talk.setIsRecording(false);
            talk.join(5000);
            TestBackend.await(() -> cam.openConnections() == 0);
        } finally {
            cam.stop();
        }
    }
}
