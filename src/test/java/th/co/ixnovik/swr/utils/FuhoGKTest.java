package th.co.ixnovik.swr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static th.co.ixnovik.swr.TestBackend.await;

import com.jalviria.vehicle.NoNativeFfmpeg;
import com.jalviria.vehicle.talkGK;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.camera.CameraStandIn;

/** Two-way talk (Search call dialog, dashboard and monitor call buttons) against the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.bytedeco.javacpp", shadows = {NoNativeFfmpeg.ShadowLoader.class, NoNativeFfmpeg.ShadowTalkGK.class})
public class FuhoGKTest {
    private CameraStandIn.Running cam;
    private final List<FuhoGK> talks = new ArrayList<>();

    @After
    public void tearDown() {
        for (FuhoGK talk : talks) talk.setIsRecording(false);
        if (cam != null) cam.stop();
    }

    @Test
    public void microphoneTalkReachesTheCameraOfEachVehicle() throws Exception {
        cam = CameraStandIn.start(0);
        for (String dvr : new String[] {"DVR1001", "DVR1002"}) {
            FuhoGK talk = new FuhoGK();
            talk.getMicAudio(dvr, CameraStandIn.HOST, cam.port(), "fleetcam", "cam" + dvr.substring(3), true);
            talk.start();
            await(() -> talk.check() && cam.requests("talk").size() == talks.size() + 1);
            talks.add(talk);
        }
        await(() -> cam.talkSeqs.size() >= 6);
        assertEquals("[lookup:DVR1001:1, lookup:DVR1002:1]", cam.requests("lookup").toString());
        assertEquals("[talk:DVR1001:0, talk:DVR1002:0]", cam.requests("talk").toString());
        List<Integer> seqs = new ArrayList<>(cam.talkSeqs);
        assertEquals(Integer.valueOf(1), seqs.get(0)); // each session numbers its packets from 1
        assertEquals(2, seqs.stream().filter(s -> s == 1).count());

        for (FuhoGK talk : talks) {
            talk.setIsRecording(false);
            talk.join(3000);
            assertFalse(talk.isAlive());
        }
    }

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
}
