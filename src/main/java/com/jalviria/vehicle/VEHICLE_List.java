/*
 * Fetches a list of devices, each an id and a name, from a TCP server. runVDVR_GetDeviceList runs
 * a state machine over up to ten passes: with no socket it connects and sends the packet from
 * buildLoginPacket, state 201 scans the reply for a header and reads the record count, state 202
 * reads the records, and state 100 marks a failure. disconnect nulls the socket so the next pass
 * reconnects. Ints on the wire are little-endian.
 */
package com.jalviria.vehicle;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class VEHICLE_List {
    private static String relayHost = "";
    private static int relayPort = 8900;
    private Map deviceMap = null;
    private Socket socket = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    private ArrayList deviceList = null;
    /**
     * Starts at 0, then is 201 while awaiting the reply header, 202 while reading records, and 100
     * after a failed read or check.
     */
    private int state = 0;
    private boolean active = false;
    private String host = "";
    private String port = "";
    private String userName = "";
    private String password = "";
    private String deviceName = "";
    private String deviceId = "";
    /**
     * Set by every pass that ends, failed or not, and never reset.
     */
    private boolean deviceListEnd = false;

    public VEHICLE_List(String host, String port, String userName, String passwd) {
        this.host = host;
        this.port = port;
        this.userName = userName;
        this.password = passwd;
    }

    // Layout: "3GAP" "V104", three little-endian ints, three 32-byte text fields, then a trailing int.
    private byte[] buildLoginPacket(String userName, String password, String sessionID) {
        // Offsets are: version at 4, ints at 8, 12 and 16, user name at 20, password at 52,
        // session id at 84, and the closing int at 116. All 500 bytes are sent.
        byte[] buf = new byte[500];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = 0;
        }
        System.arraycopy("3GAP".getBytes(), 0, buf, 0, "3GAP".getBytes().length);
        int idx = "3GAP".getBytes().length + 0;
        System.arraycopy("V104".getBytes(), 0, buf, idx, "V104".getBytes().length);
        int idx2 = idx + "V104".getBytes().length;
        System.arraycopy(intToBytes(1), 0, buf, idx2, 4);
        int idx3 = idx2 + 4;
        System.arraycopy(intToBytes(130), 0, buf, idx3, 4);
        int idx4 = idx3 + 4;
        System.arraycopy(intToBytes(284), 0, buf, idx4, 4);
        int idx5 = idx4 + 4;
        // Text uses the platform default charset and is cut at 32 bytes; shorter text is left
        // zero-padded.
        System.arraycopy(userName.getBytes(), 0, buf, idx5, Math.min(userName.getBytes().length, 32));
        int idx6 = idx5 + 32;
        System.arraycopy(password.getBytes(), 0, buf, idx6, Math.min(password.getBytes().length, 32));
        int idx7 = idx6 + 32;
        System.arraycopy(sessionID.getBytes(), 0, buf, idx7, Math.min(sessionID.getBytes().length, 32));
        System.arraycopy(intToBytes(0), 0, buf, idx7 + 32, 4);
        return buf;
    }

    /**
     * bytes[0] is the lowest byte, so {1, -128, 0, 0} gives 1 + 128 * 256 = 32769.
     */
    private static int bytesToInt(byte[] bytes) {
        int addr = bytes[3] & 255;
        return (((((addr << 8) | (bytes[2] & 255)) << 8) | (bytes[1] & 255)) << 8) | (bytes[0] & 255);
    }

    /**
     * Inverse of bytesToInt. byteValue keeps only the low 8 bits, so 130 becomes {-126, 0, 0, 0}.
     */
    private static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        src[3] = Integer.valueOf(value >>> 24).byteValue();
        src[2] = Integer.valueOf((value & 16777215) >>> 16).byteValue();
        src[1] = Integer.valueOf((65535 & value) >>> 8).byteValue();
        src[0] = Integer.valueOf(value & 255).byteValue();
        return src;
    }

    public String getrelayHost() {
        return relayHost;
    }

    public int getrelayPort() {
        return relayPort;
    }

    /**
     * Returns the list from the last connection, which may be empty or partial if all ten passes
     * end without a complete read. The loop stops early once a pass reads every announced record.
     */
    public ArrayList runVDVR_GetDeviceList() {
        byte[] header = new byte[8];
        byte[] oneByte = new byte[1];
        byte[] intBuffer = new byte[16];
        byte[] info = new byte[200];
        this.deviceMap = new HashMap();
        new HashMap();
        int receviceLimit = 0;
        int totalReceviceDev = 0;
        for (int i = 0; i < 10; i++) {
            try {
                if (this.socket == null) {
                    // Each reconnect starts a new list, dropping records from a failed attempt.
                    this.deviceList = new ArrayList();
                    this.state = 201;
                    Socket socket = new Socket();
                    this.socket = socket;
                    // A bad port string or a failed connect throws into the outer catch, and the
                    // next pass retries.
                    socket.connect(new InetSocketAddress(this.host, Integer.valueOf(this.port).intValue()), 4000);
                    this.inputStream = this.socket.getInputStream();
                    OutputStream outputStream = this.socket.getOutputStream();
                    this.outputStream = outputStream;
                    // Unix seconds are cut to their last 8 digits and prefixed with the user name,
                    // so 1234567890 gives "name-34567890".
                    String sessionID = String.valueOf(System.currentTimeMillis() / 1000);
                    if (sessionID.length() > 8) {
                        sessionID = sessionID.substring(sessionID.length() - 8);
                    }
                    String sessionID2 = String.valueOf(this.userName) + "-" + sessionID;
                    Thread.sleep(200L);
                    outputStream.write(buildLoginPacket(this.userName, this.password, sessionID2));
                    outputStream.flush();
                }
                // A pass runs only the branch for its starting state, so records are read on the
                // pass after the header, over the same socket.
                int currentState = this.state;
                if (currentState == 201) {
                    // Waiting for the reply header, read one byte at a time into a sliding window
                    while (this.state == 201) {
                    int r = this.inputStream.read(oneByte, 0, 1);
                    if (r == 1) {
                        // Shifting left and appending keeps the last 8 bytes received, so the
                        // header is found after any leading bytes.
                        for (int k = 0; k < 7; k++) {
                            header[k] = header[k + 1];
                        }
                        header[7] = oneByte[0];
                        // iconStart stays true whenever any of the three headers matched, so all
                        // three take the same path.
                        boolean iconStart = true;
                        boolean targetStart = false;
                        boolean objectStart = false;
                        if (Arrays.equals(header, "3GAPV104".getBytes())) {
                            objectStart = true;
                        } else if (Arrays.equals(header, "3GAPV105".getBytes())) {
                            targetStart = true;
                        } else if (Arrays.equals(header, "3GAPV103".getBytes())) {
                            objectStart = true;
                        } else {
                            iconStart = false;
                        }
                        if (objectStart || targetStart || iconStart) {
                            // After the header come 4 ignored bytes, an int that must be 32769, an
                            // int of at least 8, 100 ignored bytes and then the record count. Any
                            // read returning fewer bytes than asked means state 100.
                            if (this.inputStream.read(info, 0, 4) < 4 || this.inputStream.read(intBuffer, 0, 4) < 4) {
                                this.state = 100;
                            } else {
                                if (bytesToInt(intBuffer) != 32769) {
                                    this.state = 100;
                                } else if (this.inputStream.read(intBuffer, 0, 4) < 4) {
                                    this.state = 100;
                                } else if (bytesToInt(intBuffer) < 8) {
                                    this.state = 100;
                                } else if (this.inputStream.read(info, 0, 100) < 100) {
                                    this.state = 100;
                                } else if (this.inputStream.read(intBuffer, 0, 4) < 4) {
                                    this.state = 100;
                                } else {
                                    receviceLimit = bytesToInt(intBuffer);
                                    this.state = 202;
                                }
                            }
                        }
                    } else if (r < 0) {
                        // End of stream means the server closed the connection.
                        this.state = 100;
                    }
                    }
                } else if (currentState == 202) {
                    // available() counts only buffered bytes, so the pauses let data arrive. Fewer
                    // than 4 buffered bytes before a record fails the attempt.
                    Thread.sleep(200L);
                    this.deviceList.clear();
                    this.deviceMap.clear();
                    System.out.println("<<count>>:" + receviceLimit);
                    totalReceviceDev = 0;
                    while (totalReceviceDev < receviceLimit) {
                        this.deviceName = "";
                        this.deviceId = "";
                        Thread.sleep(90L);
                        if (this.inputStream.available() < 4) {
                            this.state = 100;
                            break;
                        } else {
                            this.inputStream.read(intBuffer, 0, 4);
                            // A record is this int, a 64-byte name, a 32-byte id and dataSize -
                            // 100 skipped bytes read into the 200-byte info buffer. A dataSize
                            // below 100 or above 300 therefore makes read throw into the outer
                            // catch.
                            int dataSize = bytesToInt(intBuffer);
                            for (int j = 0; j < 200; j++) {
                                info[j] = 0;
                            }
                            if (this.inputStream.read(info, 0, 64) >= 64) {
                                // Zeroing info first bounds this scan at the bytes just read, even
                                // when all 64 of them are non-zero.
                                int nameLength = 0;
                                while (true) {
                                    if (nameLength >= 200 || info[nameLength] == 0) {
                                        break;
                                    }
                                    nameLength++;
                                }
                                this.deviceName = new String(info, 0, nameLength, "UTF-8");
                                for (int j = 0; j < 200; j++) {
                                    info[j] = 0;
                                }
                                if (this.inputStream.read(info, 0, 32) < 32) {
                                    this.state = 100;
                                    break;
                                } else {
                                    int idLength = 0;
                                    while (true) {
                                        if (idLength >= 200 || info[idLength] == 0) {
                                            break;
                                        }
                                        idLength++;
                                    }
                                    this.deviceId = new String(info, 0, idLength, "UTF-8");
                                    if (this.inputStream.read(info, 0, dataSize - 100) < dataSize - 100) {
                                        this.state = 100;
                                        break;
                                    } else {
                                        Map device = new HashMap();
                                        // Each entry is a one-element map from id to name.
                                        device.put(this.deviceId, this.deviceName);
                                        this.deviceList.add(device);
                                        totalReceviceDev++;
                                    }
                                }
                            } else {
                                this.state = 100;
                                break;
                            }
                        }
                    }
                    System.out.println("<<001>>");
                    this.deviceListEnd = true;
                    disconnect();
                    // If fewer records than announced were read, the loop continues; with the
                    // socket already closed, the next pass logs in again.
                    if (totalReceviceDev >= receviceLimit) {
                        break;
                    }
                } else {
                    // Reached on the pass after a state 201 failure; closing here lets the
                    // following pass reconnect.
                    try {
                        disconnect();
                        this.deviceListEnd = true;
                        System.out.println("<<002>>");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // An exception ends the attempt like a failed check, and retries continue until
                // the ten passes are used.
                this.deviceListEnd = true;
                e.printStackTrace();
                disconnect();
                System.out.println("<<003>>");
            }
        }
        this.deviceListEnd = true;
        disconnect();
        return this.deviceList;
    }

    /**
     * True after any ended pass, including a failed one, so it does not by itself mean the list is
     * complete.
     */
    public boolean isGetDeviceListEnd() {
        return this.deviceListEnd;
    }

    public void setRunningFlag(boolean flag) {
    }

    /**
     * Closes input, output, then socket, nulling each one; the null socket is what makes the next
     * pass reconnect. Errors are printed and ignored.
     */
    private void disconnect() {
        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                inputStream.close();
                this.inputStream = null;
            }
            OutputStream outputStream = this.outputStream;
            if (outputStream != null) {
                outputStream.close();
                this.outputStream = null;
            }
            Socket socket = this.socket;
            if (socket != null) {
                socket.close();
                this.socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
