package com.jalviria.vehicle;

import static org.junit.Assert.assertFalse;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class GetVideoThreadTest {
    /** A camera that refuses the credentials on the settings request: the multipart viewer stops instead of asking again. */
    @Test
    public void multipartStopsWhenCameraRefusesCredentials() throws Exception {
        try (ServerSocket camera = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Thread server = new Thread(() -> {
                try {
                    while (true) try (Socket s = camera.accept(); InputStream in = s.getInputStream()) {
                        s.getOutputStream().write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".getBytes());
                        s.shutdownOutput();
                        while (in.read() >= 0) { }
                    }
                } catch (Exception e) {
                    // closed
                }
            });
            server.setDaemon(true);
            server.start();
            GetVideoThread viewer = new GetVideoThread(new vehicleDecode(), "", 0, camera.getInetAddress().getHostAddress(),
                    camera.getLocalPort(), "admin", "wrong", new String[] {"N", "", ""}, "2", "YWRtaW46d3Jvbmc=", true);
            viewer.start();
            viewer.join(3000);
            boolean alive = viewer.isAlive();
            viewer.SetRunning(false);
            assertFalse(alive);
        }
    }
}
