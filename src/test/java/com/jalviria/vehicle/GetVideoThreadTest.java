/*
 * Robolectric tests run GetVideoThread and GetVideoThreadGK against a fake camera, which is a
 * ServerSocket on a loopback address served by daemon threads. The first test answers every
 * connection with 401. It checks that the viewer thread ends within three seconds. The second test
 * answers relay lookups and streams one frame of another type, followed by audio frames. It then
 * counts the bytes that reach AudioTrack and the bytes handed to vehicleDecode. Each test stops
 * its viewers and closes the socket at the end, and the closed socket makes the accept loop throw
 * and end.
 */
package com.jalviria.vehicle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class GetVideoThreadTest {
    /** A camera that refuses the credentials on the settings request: the multipart viewer stops instead of asking again. */
    @Test
    public void multipartStopsWhenCameraRefusesCredentials() throws Exception {
        // Port 0 lets the system pick a free port, which the viewer reads back from getLocalPort.
        try (ServerSocket camera = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Thread server = new Thread(() -> {
                try {
                    // Every connection gets the same 401 answer. Shutting down output sends
                    // end-of-stream, and draining the input until the viewer closes keeps the
                    // socket open until the viewer has read the answer.
                    while (true) try (Socket s = camera.accept(); InputStream in = s.getInputStream()) {
                        s.getOutputStream().write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".getBytes());
                        s.shutdownOutput();
                        while (in.read() >= 0) { }
                    }
                } catch (Exception e) {
                    // closed
                }
            });
            // The thread is a daemon, so a blocked accept cannot keep the test JVM running.
            server.setDaemon(true);
            server.start();
            GetVideoThread viewer = new GetVideoThread(new vehicleDecode(), "", 0, camera.getInetAddress().getHostAddress(),
                    camera.getLocalPort(), "admin", "wrong", new String[] {"N", "", ""}, "2", "YWRtaW46d3Jvbmc=", true);
            viewer.start();
            viewer.join(3000);
            // Whether the thread is alive is recorded before SetRunning(false), so stopping it
            // cannot change what is asserted.
            boolean alive = viewer.isAlive();
            viewer.SetRunning(false);
            assertFalse(alive);
        }
    }

    /**
     * A live audio stream that opens with a 100-byte frame of another type: both audio viewers skip its body and the
     * G.711 audio after it plays.
     */
    @Test
    public void liveAudioSkipsTheBodyOfAFrameOfAnotherType() throws Exception {
        try (ServerSocket camera = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.2"))) {
            Thread server = new Thread(() -> {
                try {
                    while (true) {
                        Socket s = camera.accept();
                        // Each connection gets its own thread, because both viewers connect at the
                        // same time and serveAudio streams without end.
                        Thread connection = new Thread(() -> serveAudio(camera, s));
                        connection.setDaemon(true);
                        connection.start();
                    }
                } catch (Exception e) {
                    // closed
                }
            });
            server.setDaemon(true);
            server.start();
            AtomicInteger played = new AtomicInteger(), handed = new AtomicInteger();
            // The listener adds up the PCM bytes that GetVideoThreadGK writes to AudioTrack.
            ShadowAudioTrack.addAudioDataListener((track, pcm, format) -> played.addAndGet(pcm.length));
            GetVideoThreadGK gk = new GetVideoThreadGK(null, "DVR1001", 0, camera.getInetAddress().getHostAddress(),
                    camera.getLocalPort(), "fleetcam", "cam1001", new String[3], true);
            gk.setPlayAudio(true);
            // This subclass counts the audio bytes the relay viewer hands over, in place of
            // decoding them.
            GetVideoThread relay = new GetVideoThread(new vehicleDecode() {
                @Override
                public synchronized void setAudioDataIsReady(byte[] audioData, boolean ready) {
                    handed.addAndGet(audioData.length);
                }
            }, "DVR1001", 0, camera.getInetAddress().getHostAddress(), camera.getLocalPort(), "fleetcam", "cam1001",
                    new String[3], "1", "", true);
            relay.setbIsOutputAudioData(true);
            gk.start();
            relay.start();
            // The loop waits at most 100 × 50 ms = 5 s and stops early once both counters are
            // above zero.
            for (int i = 0; i < 100 && (played.get() == 0 || handed.get() == 0); i++) Thread.sleep(50);
            gk.SetRunning(false);
            relay.SetRunning(false);
            assertTrue(played.get() > 0);
            assertTrue(handed.get() > 0);
        }
    }

    /** Answers the relay lookup with this camera, or streams a 100-byte frame of type 'I' and then G.711 u-law audio. */
    private static void serveAudio(ServerSocket camera, Socket s) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // readFully blocks until exactly 500 request bytes have arrived.
            byte[] request = new byte[500];
            in.readFully(request);
            OutputStream out = socket.getOutputStream();
            // A request whose first four bytes are "3GAP" is a relay lookup. Any other request
            // gets the stream.
            if (new String(request, 0, 4).equals("3GAP")) {
                ByteBuffer reply = ByteBuffer.allocate(132).order(ByteOrder.LITTLE_ENDIAN);
                // The reply layout is: the tag at bytes 0–7, the ints 0, 0x8001 and 8 at 8, 12 and
                // 16, then a jump to 124. The four-byte IPv4 address goes at 124 and the port at
                // 128, which gives 132 bytes.
                reply.put("3GAPV104".getBytes()).putInt(0).putInt(0x8001).putInt(8).position(124);
                out.write(reply.put(camera.getInetAddress().getAddress()).putInt(camera.getLocalPort()).array());
                // Waiting for a byte or end-of-stream keeps the socket open until the viewer has
                // read the reply.
                in.read();
                return;
            }
            // Sixteen zero bytes come before the first frame header.
            out.write(new byte[16]);
            // The 100-byte 'I' frame is 136 bytes on the wire, and the viewers must skip all of it
            // to reach the audio.
            out.write(frame('I', 0, 100));
            while (true) {
                // An audio frame with a 960-byte body goes out every 50 ms until the viewer
                // disconnects.
                out.write(frame('A', 5, 960));
                Thread.sleep(50);
            }
        } catch (Exception e) {
            // the viewer went away
        }
    }

    /** A "3GTSV100" frame header (data type at 24, encoding at 25) and a silent body. */
    private static byte[] frame(char type, int codec, int size) {
        // The buffer is a 36-byte header plus the body: size 960 gives 996 bytes, all zero except
        // the fields written below.
        ByteBuffer b = ByteBuffer.allocate(36 + size).order(ByteOrder.LITTLE_ENDIAN);
        // The tag fills bytes 0–7, followed by 1 at 8, 0 at 12 and the body size at 16; bytes
        // 20–23 and 26–35 stay zero.
        b.put("3GTSV100".getBytes()).putInt(1).putInt(0).putInt(size);
        // The absolute puts leave the position unchanged, and array() returns the whole buffer,
        // body included.
        return b.put(24, (byte) type).put(25, (byte) codec).array();
    }
}
