// A stand-in for the vehicle camera device and its relay server, which can't be had. It plays their
// side of the protocol the app speaks (com.jalviria.vehicle): the "3GAP" relay lookup, the "3GTX"
// live stream answered with "3GTS" frames (H.264 video from clip.h264 beside this file, G.711 u-law
// audio of a tone) and the talk session (16-byte answer, then 1032-byte talk packets it records).
// Every port it listens on serves all three, and the relay it names is its own host and first port.
// Run: java standin.camera.CameraStandIn [port ...]   (default 6605 24680, on 127.0.0.2)
package standin.camera;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CameraStandIn {
    /** Loopback address other than 127.0.0.1, which the app refuses as a relay. */
    public static final String HOST = "127.0.0.2";

    /** One request as it arrived: kind "lookup", "video", "audio" or "talk", device id, channel (1-based). */
    public static final class Request {
        public final String kind, device, user;
        public final int channel;
        Request(String kind, String device, String user, int channel) {
            this.kind = kind; this.device = device; this.user = user; this.channel = channel;
        }
        @Override public String toString() { return kind + ":" + device + ":" + channel; }
    }

    /** A running stand-in. */
    public static final class Running {
        private final List<ServerSocket> servers = new ArrayList<>();
        private final List<Socket> clients = Collections.synchronizedList(new ArrayList<>());
        private final List<byte[]> frames;
        /** Every request received, in order. */
        public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
        /** Sequence numbers of the talk packets received, in order. */
        public final List<Integer> talkSeqs = Collections.synchronizedList(new ArrayList<>());
        private volatile int videoFramesSent;
        private volatile boolean running = true;

        Running(List<byte[]> frames) { this.frames = frames; }

        /** The first port it listens on (the one it names as relay). */
        public int port() { return servers.get(0).getLocalPort(); }
        public int videoFramesSent() { return videoFramesSent; }
        /** Connections still open (streams and talk sessions the app has not closed). */
        public int openConnections() { return clients.size(); }
        public List<Request> requests(String kind) {
            List<Request> out = new ArrayList<>();
            synchronized (requests) { for (Request r : requests) if (r.kind.equals(kind)) out.add(r); }
            return out;
        }

        public void stop() {
            running = false;
            for (ServerSocket s : servers) close(s);
            synchronized (clients) { for (Socket s : clients) close(s); }
        }

        private void serve(ServerSocket server) {
            while (running) {
                try {
                    Socket s = server.accept();
                    clients.add(s);
                    Thread t = new Thread(() -> handle(s), "camera-standin-" + s.getPort());
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }

        private void handle(Socket s) {
            try (Socket sock = s) {
                DataInputStream in = new DataInputStream(sock.getInputStream());
                OutputStream out = sock.getOutputStream();
                byte[] head = new byte[180];
                in.readFully(head);
                String magic = new String(head, 0, 4, StandardCharsets.US_ASCII);
                if (magic.equals("3GAP")) {
                    byte[] rest = new byte[320];
                    in.readFully(rest);
                    byte[] req = concat(head, rest);
                    requests.add(new Request("lookup", str(req, 128, 64), str(req, 20, 32), le(req, 192)));
                    out.write(lookupReply(req));
                    out.flush();
                    in.read(); // the app closes after reading the reply
                } else if (magic.equals("3GTX") && head[176] == 1) {
                    requests.add(new Request("talk", str(head, 112, 64), str(head, 16, 32), 0));
                    out.write(new byte[16]);
                    out.flush();
                    byte[] packet = new byte[1032];
                    while (running) {
                        in.readFully(packet);
                        if (new String(packet, 0, 8, StandardCharsets.US_ASCII).equals("3GTSV100") && le(packet, 16) == 996)
                            talkSeqs.add(le(packet, 8));
                    }
                } else if (magic.equals("3GTX")) {
                    byte[] rest = new byte[320];
                    in.readFully(rest);
                    int channel = head[178];
                    boolean audio = head[177] == 2;
                    requests.add(new Request(audio ? "audio" : "video", str(head, 112, 64), str(head, 16, 32), channel));
                    if (audio) {
                        out.write(new byte[16]);
                        out.flush();
                    }
                    stream(out, channel, audio);
                }
            } catch (IOException e) {
                // client went away
            } finally {
                clients.remove(s);
            }
        }

        /** "3GAPV104", tick, 0x8001, size 8, 104 filler bytes, relay IPv4 and port: one write. */
        private byte[] lookupReply(byte[] req) throws IOException {
            ByteBuffer b = ByteBuffer.allocate(8 + 12 + 104 + 8).order(ByteOrder.LITTLE_ENDIAN);
            b.put("3GAPV104".getBytes(StandardCharsets.US_ASCII));
            b.putInt(le(req, 8)).putInt(0x8001).putInt(8);
            b.position(b.position() + 104);
            b.put(InetAddress.getByName(HOST).getAddress());
            b.putInt(port());
            return b.array();
        }

        /** Video: the clip's frames in a loop at 10 fps, each followed by an audio frame; audio: u-law frames of 120 ms. */
        private void stream(OutputStream out, int channel, boolean audioOnly) throws IOException {
            int seq = 1, i = 0;
            double phase = 0;
            while (running) {
                byte[] ulaw = new byte[996];
                for (int k = 0; k < 960; k++) {
                    ulaw[k < 480 ? 4 + k : 20 + k] = linearToUlaw((short) (8000 * Math.sin(phase)));
                    phase += 2 * Math.PI * 440 / 8000;
                }
                if (!audioOnly) {
                    out.write(frame(seq++, 'V', 0, channel, frames.get(i)));
                    i = (i + 1) % frames.size();
                    videoFramesSent++;
                }
                out.write(frame(seq++, 'A', 5, channel, ulaw));
                out.flush();
                try {
                    Thread.sleep(audioOnly ? 120 : 100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Starts on HOST at the given ports (0 = any free port; none = 0). */
    public static Running start(int... ports) throws IOException {
        Running r = new Running(loadClip());
        if (ports.length == 0) ports = new int[] {0};
        for (int p : ports) {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(HOST, p));
            r.servers.add(server);
        }
        for (ServerSocket server : r.servers) {
            Thread t = new Thread(() -> r.serve(server), "camera-standin-" + server.getLocalPort());
            t.setDaemon(true);
            t.start();
        }
        return r;
    }

    public static void main(String[] args) throws Exception {
        int[] ports = args.length == 0 ? new int[] {6605, 24680} : new int[args.length];
        for (int i = 0; i < args.length; i++) ports[i] = Integer.parseInt(args[i]);
        Running r = start(ports);
        System.out.println("camera stand-in on " + HOST + " ports " + java.util.Arrays.toString(ports));
        while (true) {
            Thread.sleep(5000);
            System.out.println("requests " + r.requests + ", video frames " + r.videoFramesSent() + ", talk packets " + r.talkSeqs.size());
        }
    }

    /** clip.h264 (Annex-B, 128x96, 10 frames, the first SPS + PPS + IDR) split into one access unit per frame. */
    static List<byte[]> loadClip() throws IOException {
        Path file = Paths.get(System.getProperty("user.dir"), "stubs", "standin", "camera", "clip.h264");
        byte[] b = Files.readAllBytes(file);
        List<Integer> nal = new ArrayList<>();
        for (int i = 0; i + 4 <= b.length; i++)
            if (b[i] == 0 && b[i + 1] == 0 && b[i + 2] == 0 && b[i + 3] == 1) nal.add(i);
        List<byte[]> frames = new ArrayList<>();
        int start = 0;
        boolean hasSlice = false;
        for (int k = 0; k < nal.size(); k++) {
            int type = b[nal.get(k) + 4] & 0x1f;
            boolean slice = type == 1 || type == 5;
            if (k > 0 && (type == 7 || (slice && hasSlice))) {
                frames.add(java.util.Arrays.copyOfRange(b, start, nal.get(k)));
                start = nal.get(k);
                hasSlice = false;
            }
            hasSlice |= slice;
        }
        frames.add(java.util.Arrays.copyOfRange(b, start, b.length));
        return frames;
    }

    /** 36-byte "3GTSV100" header (seq, seconds, length, 16 info bytes) and body in one array. */
    static byte[] frame(int seq, char type, int codec, int channel, byte[] body) {
        ByteBuffer b = ByteBuffer.allocate(36 + body.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("3GTSV100".getBytes(StandardCharsets.US_ASCII));
        b.putInt(seq).putInt((int) (System.currentTimeMillis() / 1000)).putInt(body.length);
        byte[] info = new byte[16];
        info[2] = (byte) channel;
        info[4] = (byte) type;
        info[5] = (byte) codec;
        info[6] = 10;
        b.put(info).put(body);
        return b.array();
    }

    /** ITU G.711 u-law. */
    static byte linearToUlaw(short pcm) {
        int sign = (pcm >> 8) & 0x80;
        int v = Math.min(Math.abs((int) pcm), 32635) + 0x84;
        int exp = 7;
        for (int mask = 0x4000; (v & mask) == 0 && exp > 0; mask >>= 1) exp--;
        return (byte) ~(sign | (exp << 4) | ((v >> (exp + 3)) & 0x0f));
    }

    static int le(byte[] b, int off) {
        return ByteBuffer.wrap(b, off, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    static String str(byte[] b, int off, int len) {
        int end = off;
        while (end < off + len && b[end] != 0) end++;
        return new String(b, off, end - off, StandardCharsets.US_ASCII);
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] c = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
