package th.co.ixnovik.swr.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.Arrays;

import com.jalviria.vehicle.talkGK;

/**
 * Thread that records microphone audio and streams each buffer to a talkGK session. Call
 * getMicAudio with the connection details before start().
 */
public class FuhoGK extends Thread {

    AudioRecord audioRecord = null;
    int recordBufSize = 0;
    final int sampleRate = 8000;
    volatile boolean isRecording = false;
    boolean stopRequested = false;
    /**
     * The stream is 8 kHz mono 16-bit PCM.
     */
    final int Audio_Format_channelConfig = AudioFormat.CHANNEL_IN_MONO; //AudioFormat.CHANNEL_IN_STEREO(2ch), AudioFormat.CHANNEL_IN_MONO(1ch)
    final int Audio_Format_bitSize = AudioFormat.ENCODING_PCM_16BIT; //AudioFormat.ENCODING_PCM_8BIT(1byte), AudioFormat.ENCODING_PCM_16BIT(2bytes)

    String TdeviceId = "";
    String TserverIP = "";
    int TserverPort = 0;
    String TserverAccount = "";
    String TserverPassword = "";
    boolean close;
    volatile talkGK tgk = null;
    boolean isConnect = false;

    public void getMicAudio(String deviceId, String serverIP, int serverPort,
                            String serverAccount, String serverPassword, boolean vClose) {
        TdeviceId = deviceId;
        TserverIP = serverIP;
        TserverPort = serverPort;
        TserverAccount = serverAccount;
        TserverPassword = serverPassword;
        close = vClose;
    }

    /**
     * Passing false stops the recorder and the talk session (also one still looking up its relay)
     * and ends the loop in run(), which then releases the recorder. The recorder is stopped before
     * the flag is cleared, so run() can't have released it yet.
     */
    public synchronized void setIsRecording(boolean recording) {
        if (!recording && audioRecord != null) {
            audioRecord.stop();
        }
        if (!recording && tgk != null) {
            tgk.setStop();
        }
        stopRequested = !recording;
        isRecording = recording;
    }

    @Override
    public void run() {
        try {
            recordBufSize = AudioRecord.getMinBufferSize(
                    sampleRate,
                    Audio_Format_channelConfig,
                    Audio_Format_bitSize);

            audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC, sampleRate,
                    Audio_Format_channelConfig,
                    Audio_Format_bitSize, recordBufSize);

            audioRecord.startRecording();

            synchronized (this) {
                isRecording = !stopRequested;
            }

            // One read fills at most the minimum buffer size, and only the bytes read are sent
            // each time.
            byte[] audioBuf = new byte[recordBufSize];

            while (isRecording) {

                int status = audioRecord.read(audioBuf, 0, recordBufSize);

                if (status > 0) {
                    try {
                        // Connects lazily on the first good read, and only once. If start()
                        // returns false, tgk stays set, so there is no retry and audio is dropped.
                        if (tgk == null) {
                            tgk = new talkGK(TdeviceId, TserverIP, TserverPort,
                                    TserverAccount, TserverPassword);
                            isConnect = tgk.start();
                        }
                        if (isConnect) {
                            tgk.sendVoice(status == audioBuf.length
                                    ? audioBuf : Arrays.copyOf(audioBuf, status));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also runs after a setup exception, so the recorder is released and the talk session
        // closed on every exit from run().
        synchronized (this) {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
            if (tgk != null) {
                tgk.setStop();
            }
        }
    }

    public synchronized void stopTalk() {
        stopRequested = true;
        if (tgk != null) {
            tgk.setStop();
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * True only after talkGK.start() has reported success.
     */
    public boolean check() {
        return isConnect;
    }
}
