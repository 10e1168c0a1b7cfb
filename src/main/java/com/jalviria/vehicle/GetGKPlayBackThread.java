/*
 * Plays back recorded video and audio for one channel of a remote recorder on a background thread.
 * run first asks the configured server for a relay host and port, then runPlayback connects to
 * that relay, sends a playback request carrying the current position, and reads tagged frames.
 * H.264 video is decoded through FFmpeg and converted to RGB, and AAC, G.726 or G.711 audio is
 * decoded and written to an AudioTrack. Both network loops share the socket and stream fields, and
 * a null socket is their signal to reconnect and resend their request. Decoded pictures either go
 * straight to an ImageView on the UI thread or, when no view is given, go to the listener one
 * frame at a time as the consumer raises outputImageData.
 */
package com.jalviria.vehicle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;
import android.widget.ImageView;

import com.dalravik.G711ACodec;
import com.dalravik.G711UCodec;
import com.jalviria.audio.jni.nativefaadAudio;
import com.jalviria.vacronviewer.jni.nativeG726Audio;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.PointerPointer;
import org.bytedeco.javacpp.avcodec;
import org.bytedeco.javacpp.avutil;
import org.bytedeco.javacpp.swscale;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.codecs.h264.io.model.NALUnit;
import org.jcodec.codecs.h264.io.model.SeqParameterSet;

/**
 * Reading and decoding happen on this thread, while SetRunning, setPause, setReplay and the other
 * setters are called from other threads, which is why running and paused are volatile.
 */
public class GetGKPlayBackThread extends Thread {
    /**
     * Cleared by SetRunning(false). The loops in run, runPlayback and requestRelayAddress re-check
     * it on each pass.
     */
    private volatile boolean running = false;
    private String userId = "";
    /**
     * State of the current read loop: 2 scans for a frame tag, GETAVFRAMEDATA reads one frame,
     * GETAVFRAMEADDRESS and GETAVIDATEHEADER parse the relay reply, and any other value, such as
     * GETBLOCKERROR, drops the connection.
     */
    private int state = 2;
    /**
     * Null means there is no open connection; whichever loop sees null opens a new one and resends
     * its request, so closeSocket also serves as the reconnect trigger.
     */
    private Socket socket = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    /**
     * Relay address found by requestRelayAddress; run treats an empty string as not yet resolved.
     */
    private String relayHost = "";
    private int relayPort = 8900;
    private boolean initialized = false;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private String serverHost = "";
    private String serverPort = "";
    private String deviceId = "";
    private String serialNumber = "";
    /**
     * These hold the constructor's converted form 'YYYY-MM-DD+hh:mm:ss'; currentTime is the
     * position written into every playback request.
     */
    private String startTime = "";
    private String currentTime = "";
    private String endTime = "";
    /**
     * Set by setPause to end runPlayback's loop without ending the thread; run then idles until
     * setReplay clears it.
     */
    private volatile boolean paused = false;
    /**
     * Written as the resolution byte of the playback request: true sends 2, false sends 1.
     */
    private boolean optionFlag = false;
    private vehicleDecodeGKPB decodeListener = null;
    /**
     * Size that the scaler outputs and the Bitmap uses; runPlayback sets it to the detected
     * picture size, so the scaler changes only the pixel format.
     */
    private int frameWidth;
    private int frameHeight;
    /**
     * Caller-owned array of at least three slots; it receives "Y", the width and the height once
     * an SPS has been parsed.
     */
    private String[] sizeOut = null;
    /**
     * Handshake flag for the no-view path: the consumer sets it to ask for one frame, and
     * runPlayback clears it after handing that frame over.
     */
    private boolean outputImageData = false;
    /**
     * Zero-based channel. The wire uses channel + 1, both in requests and when matching incoming
     * frames.
     */
    private int channel;
    /**
     * Native FFmpeg objects created in the constructor and freed by releaseCodec; frame holds the
     * decoded YUV picture and picture holds the RGB24 copy made by the scaler.
     */
    private avcodec.AVCodecContext codecContext = null;
    private avutil.AVFrame frame = null;
    /**
     * These wrap frame and picture as the plane-pointer arrays that sws_scale takes for its source
     * and its destination.
     */
    private PointerPointer framePointers = null;
    private PointerPointer picturePointers = null;
    private PointerPointer pointers = null;
    private avcodec.AVCodec codec = null;
    private avcodec.AVPicture picture = null;
    private swscale.SwsContext swsContext = null;
    /**
     * Gates only the AudioTrack writes; audio packets are still decoded while it is false.
     */
    private boolean playAudio = false;
    public static boolean settingNVRTI;

    ImageView imageView = null;
    private Activity activity = null;
    /**
     * Converts the three 'YYYY-MM-DD hh:mm:ss' times to the request form by keeping characters 0–9
     * and 11–18 with '+' between them, so 'YYYY-MM-DD hh:mm:ss' becomes 'YYYY-MM-DD+hh:mm:ss';
     * each string needs at least 19 characters or substring throws. It also opens the H.264
     * decoder, so the object holds native memory from construction until releaseCodec runs.
     */
    public GetGKPlayBackThread(vehicleDecodeGKPB decodeListener, String ServerHost, String ServerPort, String DeviceId, String SerialNumber, String Channel, String CurrTime, String EndTime, String StartTime, String userId, boolean optionFlag, String[] sizeOut, ImageView imageView, Activity activity)
    {
        this.decodeListener = decodeListener;
        this.running = true;
        this.serverHost = ServerHost;
        this.serverPort = ServerPort;
        this.deviceId = DeviceId;
        this.serialNumber = SerialNumber;
        String strStartTime = StartTime.substring(0,10);
        strStartTime += "+";
        strStartTime += StartTime.substring(11,19);
        this.startTime = strStartTime;
        String strCurrTime = CurrTime.substring(0,10);
        strCurrTime += "+";
        strCurrTime += CurrTime.substring(11,19);
        this.currentTime = strCurrTime;
        String strEndTime = EndTime.substring(0,10);
        strEndTime += "+";
        strEndTime += EndTime.substring(11,19);
        this.endTime = strEndTime;
        // Integer.valueOf throws NumberFormatException for a non-numeric channel before any codec
        // is allocated.
        this.channel = Integer.valueOf(Channel);
        this.userId = userId;
        this.optionFlag = optionFlag;
        this.sizeOut = sizeOut;

        // Each step below runs only if the one before it succeeded, so a failure leaves
        // codecContext, frame or the pointer arrays null.
        avcodec.avcodec_register_all();
        codec = avcodec.avcodec_find_decoder(avcodec.AV_CODEC_ID_H264);  // H.264
        if (codec != null) {
            codecContext = avcodec.avcodec_alloc_context3(codec);
            if (codecContext != null) {
                if ((codec.capabilities() & avcodec.CODEC_CAP_TRUNCATED) != 0)  // decoder accepts truncated input
                    codecContext.flags(codecContext.flags() | avcodec.CODEC_FLAG_TRUNCATED);  // we do not send complete frames
                // Opened with no options; the 352x288 size set next is only a starting value until
                // runPlayback parses the first SPS.
                if (avcodec.avcodec_open2(codecContext, codec, (PointerPointer)null) >= 0) {
                    codecContext.pix_fmt(avutil.AV_PIX_FMT_YUV420P);  // YUV420P
                    codecContext.width(352);
                    codecContext.height(288);
                    frame = avutil.av_frame_alloc();
                    picture = new avcodec.AVPicture();
                    if (frame != null) {
                        // Built only when av_frame_alloc succeeded, so the pointer arrays are null
                        // whenever frame is.
                        framePointers = new PointerPointer(frame);
                        picturePointers = new PointerPointer(picture);
                    }
                }
            }
        }
        this.imageView = imageView;
        this.activity = activity;

    }
    /**
     * Stores the new position exactly as given, without the '+' conversion the constructor
     * applies, so callers must pass it in 'YYYY-MM-DD+hh:mm:ss' form. Clearing paused lets run
     * start a new runPlayback, whose fresh request carries this time.
     */
    public void setReplay(String CurrTime)
    {
        this.currentTime = CurrTime;
        paused = false;
    }
    /**
     * Closing the streams and socket from the calling thread makes a read blocked in the worker
     * throw, so the worker wakes, sees running false and leaves its loop. Each close has its own
     * try, so one failure does not skip the others.
     */
    public void SetRunning(boolean running)
    {
        this.running = running;
        if (running == false)
        {
            try
            {
                if (inputStream != null)
                    inputStream.close();
            }
            catch (Exception ex){}
            try
            {
                if (outputStream != null)
                    outputStream.close();
            }
            catch (Exception ex){}
            try
            {
                if (socket != null)
                    socket.close();
            }
            catch (Exception ex){}
        }
    }

    /**
     * Splits the byte into its high and low nibbles and adds them back together, which yields the
     * unsigned value 0–255; (byte)0xA5 gives 0xA0 + 0x05 = 165.
     */
    private static int bcdToInt(byte value)
    {
        return  ((value >> 4 & 0x0F) << 4) + (value & 0x0F);
    }

    /**
     * Streams one playback session from the relay until running is cleared or paused is set,
     * reconnecting after every error. For each frame it scans for the 8-byte tag, reads a 28-byte
     * header and then the payload, and sends video and audio of the wanted channel to the
     * decoders; audio is ignored until the video size is known. On exit it frees the AudioTrack
     * and AAC decoder it created, and frees the codec only when the thread is stopping.
     */
    private void runPlayback(String ClientId)
    {
        // Sliding window over the last eight bytes received, compared against the frame tag.
        byte [] Tag = new byte[8];
        byte [] OneByte = new byte[1];
        byte [] gkHeaderBuffer = new byte[4];
        byte [] iHeaderBuffer = new byte[50];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd+HH:mm:ss");
        byte[] MediaType = new byte[1];

        // Output buffer for one G.726 packet; the decoder returns how many of these 2048 samples
        // it filled.
        short[] out_r = new short[2048] ;

        Log.i("TAG", "GK PB Start,"+this.relayHost+","+this.relayPort);

        // Wall-clock time of the last frame handed to the listener, used to pace the no-view path.
        long lastReadFrameTime = 0;
        AudioTrack mAudioTrack = null;
        int iBeginTime = 0;
        int i = 0 ;
        // bFoundWidth gates both video decoding and audio; bFoundLength records that an AAC sync
        // word was seen and the AAC decoder started.
        boolean bFoundWidth = false;
        boolean bFoundLength = false;
        nativefaadAudio nativeFaadAudio = null;
        nativeG726Audio nativeg726Audio = null;
        G711UCodec  NVRGK711uaudio = null;
        G711ACodec  NVRGK711aaudio = null;
        int iWidth = 0;
        int iHeight = 0;
        // Frame rate from the latest video header, 10 until one arrives; it sets the minimum
        // spacing of frames in the no-view path.
        int iFrameRate = 10;
        while (running && !paused)
        {
            try
            {
                // A null socket starts a fresh session. The size is detected again from the next
                // SPS, and the playback request is sent again with the current position.
                if (socket == null)
                {
                    // a new connection has to detect the picture size again
                    bFoundWidth = false;
                    // Rebuilds the picture buffer and scaler for the current frameWidth and
                    // frameHeight before any frame of the new connection arrives.
                    initScaler();

                    state = 2;
                    socket = new Socket();
                    // Connect timeout of 30 seconds. No read timeout is set here, so reads block
                    // until data arrives, the stream ends or SetRunning closes the socket.
                    socket.connect(new InetSocketAddress(this.relayHost, this.relayPort), 30000);
                    inputStream = socket.getInputStream();
                    outputStream = socket.getOutputStream();

                    // The session id is the device id plus the last eight digits of the Unix time
                    // in seconds, so 1234567890 gives "34567890".
                    String squence = String.valueOf(System.currentTimeMillis()/1000);
                    if (squence.length() > 8)
                        squence = squence.substring(squence.length() - 8);
                    String SessionId = deviceId +"-"+squence;
                    // The request's client slot carries userId, and serialNumber fills both serial
                    // slots.
                    byte[] Request = InitRequest_VDVR(channel, deviceId, serialNumber, userId, SessionId, currentTime, serialNumber, optionFlag);
                    // Written once per connection; after this the loop only reads.
                    outputStream.write(Request);
                }
                int readLen;
                switch (state)
                {
                    case 2:
                        // Reads one byte at a time and shifts it into Tag, so a tag is found at
                        // any byte offset and any bytes before it are skipped.
                        readLen = inputStream.read(OneByte, 0, 1);
                        if (readLen == 1)
                        {
                            for (i = 0; i < 7; i ++)
                                Tag[i] = Tag[i+1];
                            Tag[7] = OneByte[0];
                            // A match on the tag bytes moves the loop on to reading the frame
                            // header.
                            if (Arrays.equals(Tag, new String("3GTSV100").getBytes()))
                            {
                                state = GETAVFRAMEDATA;
                            }
                        }
                        else if (readLen < 0)
                        {
                            // End of stream marks the connection bad, and the default case then
                            // closes it.
                            state = GETBLOCKERROR;
                        }
                        break;
                    case GETAVFRAMEDATA:
                        // After the tag come 4 bytes, a 4-byte little-endian sequence or time
                        // value, a 4-byte little-endian payload length and a 16-byte info block. A
                        // negative count from readFully is treated as a broken stream at each
                        // step.
                        readLen = GetVideoThread.readFully(inputStream, gkHeaderBuffer, 4);
                        if (readLen < 0)
                        {
                            state = GETBLOCKERROR;
                            break;
                        }
                        toInt2(gkHeaderBuffer);

                        readLen = GetVideoThread.readFully(inputStream, iHeaderBuffer, 4);
                        if (readLen < 0)
                        {
                            state = GETBLOCKERROR;
                            break;
                        }
                        // The first positive value in a session is kept as its base.
                        int tmpgkFrameSeqToTimeInt = toInt2(iHeaderBuffer);
                        if ((iBeginTime == 0) && (tmpgkFrameSeqToTimeInt > 0))
                            iBeginTime = tmpgkFrameSeqToTimeInt;

                        readLen = GetVideoThread.readFully(inputStream, gkHeaderBuffer, 4);
                        if (readLen < 0)
                        {
                            state = GETBLOCKERROR;
                            break;
                        }
                        // Payload length, little-endian, so bytes 00 04 00 00 decode to 1024.
                        int gkDataLen = toInt2(gkHeaderBuffer);

                        readLen = GetVideoThread.readFully(inputStream, iHeaderBuffer, 16);
                        if (readLen < 0)
                        {
                            state = GETBLOCKERROR;
                            break;
                        }
                        // Info block fields used here: byte 2 is the 1-based channel, byte 4 the
                        // media type, byte 5 the encoding type and byte 6 the video frame rate.
                        MediaType[0] = iHeaderBuffer[4];
                        byte[] StreamInfoBuff = new byte[4];
                        StreamInfoBuff[0] = iHeaderBuffer[6];
                        StreamInfoBuff[1] = 0;
                        StreamInfoBuff[2] = 0;
                        StreamInfoBuff[3] = 0;
                        byte[] byteEncodingType = new byte[1];
                        byteEncodingType[0] = iHeaderBuffer[5];
                        // The channel byte is widened without sign, so values 128–255 stay
                        // positive.
                        int iChannel = toInt2(new byte[]{iHeaderBuffer[2],(byte)0x00,(byte)0x00,(byte)0x00});
                        if(MediaType[0] == NVR_MEDIATYPE_VIDEO) {
                            // Only video headers update the frame rate; audio headers leave it
                            // unchanged.
                            iFrameRate = toInt2(StreamInfoBuff);
                        }
                        // A length with the top bit set decodes negative and is rejected before
                        // any buffer is allocated.
                        if (gkDataLen < 0)
                        {
                            state = GETBLOCKERROR;
                            break;
                        }
                        // grow the buffer as the data arrives instead of trusting the announced length up front
                        byte[] byData = new byte[Math.min(gkDataLen, 65536)];
                        // The buffer starts at no more than 64 KiB and doubles up to the announced
                        // length each time it fills, so a 200000-byte payload grows 65536 → 131072
                        // → 200000.
                        int needLen = gkDataLen;
                        int off = 0;

                        // Loops over partial reads, and off ends equal to gkDataLen on success. A
                        // zero length skips the loop, leaving off at 0.
                        while (needLen > 0 && readLen >= 0)
                        {
                            if (off == byData.length)
                                byData = Arrays.copyOf(byData, (int) Math.min((long) byData.length * 2, (long) gkDataLen));
                            // Each read is capped by both the bytes still owed and the room left,
                            // so it never reads into the next frame's tag.
                            readLen = inputStream.read(byData,  off, Math.min(needLen, byData.length - off));
                            needLen -= readLen;
                            off += readLen;
                        }
                        if (readLen < 0)
                        {
                            state = GETBLOCKERROR;
                            break;
                        }

                        // Only the selected channel is decoded. Payloads of other channels or
                        // media types are still read in full and dropped, which keeps the stream
                        // aligned on frame boundaries.
                        if ((MediaType[0] == NVR_MEDIATYPE_VIDEO) && ((channel+1) == iChannel))
                        {
                            // Requires a payload that arrived whole and is not empty.
                            if ((off > 0) && (off == gkDataLen))
                            {
                                if ((tmpgkFrameSeqToTimeInt > 0) && (iBeginTime > 0))
                                {
                                    int iTime = tmpgkFrameSeqToTimeInt - iBeginTime;
                                    if (iTime > 0)
                                    {
                                        Date d = sdf.parse(currentTime);
                                        Date ms = new Date(d.getTime() + (iTime * 1000));
                                        String strDay = sdf.format(ms).substring(0, 10);
                                        String strHMS = sdf.format(ms).substring(11, 19);
                                        String strEndDay = endTime.substring(0, 10);
                                        String strEndHMS = endTime.substring(11, 19);
                                        String strstartDay = startTime.substring(0, 10);
                                        String strstartHMS = startTime.substring(11, 19);
                                    }
                                }

                                // Only the first NAL unit of the payload is examined, so the size
                                // comes from the first video frame that starts with an SPS (type
                                // 7). After a reconnect within the same call, iWidth and iHeight
                                // still hold the earlier size, so it is reapplied at once.
                                if (!bFoundWidth)
                                {
                                    ByteBuffer spsBuffer = H264Utils.nextNALUnit(ByteBuffer.wrap(byData)); //sps
                                    if (spsBuffer != null)
                                    {
                                        NALUnit nu = NALUnit.read(spsBuffer);
                                        if (nu.type.getValue() == 7) {
                                            SeqParameterSet sps = SeqParameterSet.read(spsBuffer);
                                            // SPS sizes count 16x16 macroblocks:
                                            // pic_width_in_mbs_minus1 = 21 gives (21 + 1) << 4 =
                                            // 352, and a height value of 17 gives 288.
                                            iWidth = (sps.pic_width_in_mbs_minus1 + 1) << 4;
                                            iHeight = (sps.pic_height_in_map_units_minus1 + 1) << 4;
                                        }
                                    }

                                    if ((iWidth > 0) || (iHeight > 0))
                                    {
                                        String strLogMag = "width:"+iWidth+",Height:"+iHeight;
                                        Log.i("TAG", strLogMag);
                                        videoWidth = iWidth;
                                        videoHeight = iHeight;
                                        // The codec size and the frameWidth/frameHeight output
                                        // size are set to the detected size, and then initScaler
                                        // rebuilds the RGB buffer and scaler to match.
                                        codecContext.width(iWidth);
                                        codecContext.height(iHeight);
                                        frameWidth = codecContext.width();
                                        frameHeight = codecContext.height();
                                        initScaler();
                                        // Publishes the size to the caller through the shared
                                        // array; "Y" in slot 0 marks it as valid.
                                        sizeOut[0] = "Y";
                                        sizeOut[1] = String.valueOf(iWidth);
                                        sizeOut[2] = String.valueOf(iHeight);
                                        bFoundWidth = true;
                                    }
                                }

                                if (bFoundWidth)
                                {
                                    // With both a view and an activity, each frame is decoded and
                                    // posted to the UI as fast as it arrives; otherwise the
                                    // consumer pulls frames one at a time.
                                    if ((activity != null) && (imageView != null))
                                    {
                                        decodeVideoFrame(byData, off);
                                        decodeListener.setVideoTime((new Date()).getTime());
                                    }
                                    else
                                    {
                                        // Polls every 5 ms until the consumer raises
                                        // outputImageData, so network reading waits as well. If
                                        // running is cleared first, the frame is dropped.
                                        while (running)
                                        {
                                            if (outputImageData)
                                            {
                                                int[] pixels = decodeVideoFrame(byData, off);
                                                if (pixels != null)
                                                {
                                                    decodeListener.setDataIsReady(pixels, null,"");
                                                }
                                                decodeListener.setVideoTime((new Date()).getTime());
                                                outputImageData = false;
                                                // Paces frames to the header's frame rate, minus 5
                                                // ms of slack. At 25 fps the slot is round(1000 /
                                                // 25) = 40 ms, and if 30 ms have passed since the
                                                // last frame the thread sleeps 40 − 30 − 5 = 5 ms.
                                                int iOneFrameMinTime = Math.round(1000.0f / iFrameRate);
                                                if (lastReadFrameTime > 0)
                                                {
                                                    long TimeInterval = (new Date()).getTime() - lastReadFrameTime;
                                                    if (TimeInterval < iOneFrameMinTime)
                                                    {
                                                        long longSleepTime = (iOneFrameMinTime - TimeInterval);
                                                        longSleepTime -= 5;
                                                        if (longSleepTime > 0)
                                                            Thread.sleep(longSleepTime);
                                                    }
                                                }
                                                lastReadFrameTime = (new Date()).getTime();
                                                // Leaves the wait loop after exactly one frame.
                                                break;
                                            }
                                            Thread.sleep(5);
                                        }
                                    }
                                }
                            }
                        }
                        else if((MediaType[0] == NVR_MEDIATYPE_AUDIO) && (bFoundWidth == true) && ((channel+1) == iChannel)){

                            // Audio plays only for the selected channel and only after the video
                            // size is known; the copy has the same length as the payload.
                            byte[] byDecodeBuf;
                            int iDecodeSize = gkDataLen;
                            byDecodeBuf = new byte[iDecodeSize];
                            System.arraycopy(byData, 0, byDecodeBuf, 0, iDecodeSize);
                            // Packets before the first one that contains a sync word are dropped;
                            // that first packet both initializes the decoder and is decoded.
                            if(byteEncodingType[0] == 8){                       //aac
                                if(bFoundLength == false){
                                    // look for the ADTS sync word
                                    for(int ii = 0; ii < byDecodeBuf.length - 1; ii++){
                                        if((byDecodeBuf[ii] == (byte)0xFF) && ((byDecodeBuf[ii+1] & 0xF0) == 0xF0) ){
                                            bFoundLength = true;
                                            break;
                                        }
                                    }
                                    if(bFoundLength){
                                        if(nativeFaadAudio == null){
                                            nativeFaadAudio = new nativefaadAudio();
                                            int iRet = nativeFaadAudio.nativeAACInit(byDecodeBuf, iDecodeSize);
                                            // A failed init closes the half-built decoder and
                                            // clears bFoundLength, so the search starts again with
                                            // the next packet.
                                            if(iRet < 0){                                //init fail
                                                nativeFaadAudio.nativeAACClose();
                                                nativeFaadAudio = null;
                                                bFoundLength = false;
                                            }
                                        }
                                        if(nativeFaadAudio != null){
                                            byte[] outBuff = nativeFaadAudio.nativeAACDecode(byDecodeBuf, iDecodeSize);
                                            if (outBuff != null){
                                                if(outBuff.length > 0){
                                                    if (true == playAudio){
                                                        // The track is created at the first playable output:
                                                        // mono, 16-bit, 16 kHz for AAC, with twice the
                                                        // minimum buffer. That same track then serves every
                                                        // later packet of this session, whatever its
                                                        // encoding.
                                                        if (mAudioTrack == null){
                                                            final int audioRate = 16000;
                                                            final int bufferSize = AudioTrack.getMinBufferSize(audioRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                                                    AudioFormat.ENCODING_PCM_16BIT);
                                                            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, audioRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                                                    AudioFormat.ENCODING_PCM_16BIT, bufferSize << 1,   // 2 bytes per sample
                                                                    AudioTrack.MODE_STREAM);
                                                            mAudioTrack.setStereoVolume(0.9f, 0.9f);
                                                            mAudioTrack.play();
                                                        }
                                                        mAudioTrack.write(outBuff, 0, outBuff.length);
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }else{
                                    // Once a sync word has been seen, later packets are decoded
                                    // directly without searching again.
                                    if(nativeFaadAudio == null){
                                        nativeFaadAudio = new nativefaadAudio();
                                        int iRet = nativeFaadAudio.nativeAACInit(byDecodeBuf, iDecodeSize);
                                        if(iRet < 0){                                //init fail
                                            nativeFaadAudio.nativeAACClose();
                                            nativeFaadAudio = null;
                                            bFoundLength = false;
                                        }
                                    }
                                    if(nativeFaadAudio != null){
                                        byte[] outBuff = nativeFaadAudio.nativeAACDecode(byDecodeBuf, iDecodeSize);
                                        if (outBuff != null){
                                            if(outBuff.length > 0){
                                                if (true == playAudio){
                                                    if (mAudioTrack == null){
                                                        final int audioRate = 16000;
                                                        final int bufferSize = AudioTrack.getMinBufferSize(audioRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                                                AudioFormat.ENCODING_PCM_16BIT);
                                                        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, audioRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                                                AudioFormat.ENCODING_PCM_16BIT, bufferSize << 1,   // 2 bytes per sample
                                                                AudioTrack.MODE_STREAM);
                                                        mAudioTrack.setStereoVolume(0.9f, 0.9f);
                                                        mAudioTrack.play();
                                                    }
                                                    mAudioTrack.write(outBuff, 0, outBuff.length);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else if ((byteEncodingType[0] == 3))      //g.726
                            {
                                // One decoder object per session. It returns the number of 16-bit
                                // samples written to out_r, which are trimmed and converted to
                                // little-endian PCM bytes.
                                if (nativeg726Audio == null)
                                    nativeg726Audio = new nativeG726Audio();
                                if (nativeg726Audio != null)
                                {
                                    int iSamples = nativeg726Audio.nativeDoAudioG72632Decode(byDecodeBuf, iDecodeSize, out_r);

                                    byte [] r = null;
                                    r = shortsToBytes(Arrays.copyOf(out_r, iSamples));

                                    if(true == playAudio){
                                        if (mAudioTrack == null){
                                            // Mono at 8 kHz, the rate used for both G.726 and
                                            // G.711 here.
                                            final int audioRate = 8000;
                                            final int bufferSize = AudioTrack.getMinBufferSize(audioRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                                    AudioFormat.ENCODING_PCM_16BIT);
                                            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, audioRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                                    AudioFormat.ENCODING_PCM_16BIT, bufferSize << 1,   // 2 bytes per sample
                                                    AudioTrack.MODE_STREAM);
                                            mAudioTrack.setStereoVolume(0.9f, 0.9f);
                                            mAudioTrack.play();
                                        }
                                        mAudioTrack.write(r, 0, r.length);
                                    }
                                }
                            }
                            else if ((byteEncodingType[0] == 5) || (byteEncodingType[0] == 6) ) //711U //711A
                            {
                                // G.711 maps each input byte to one 16-bit sample, so 320 bytes
                                // become 320 samples and 640 PCM bytes.
                                int iSampleShortCount = 0;
                                if (byteEncodingType[0] == 5)
                                {
                                    if (NVRGK711uaudio == null)
                                        NVRGK711uaudio = new G711UCodec();
                                    if (NVRGK711uaudio != null)
                                    {
                                        iSampleShortCount = iDecodeSize;
                                        short[] out = new short[iSampleShortCount];
                                        NVRGK711uaudio.decode(out, byDecodeBuf, iSampleShortCount, 0);
                                        byte[] r = shortsToBytes(out);
                                        if(true == playAudio){
                                            if (mAudioTrack == null){
                                                final int audioRate = 8000;
                                                final int bufferSize = AudioTrack.getMinBufferSize(audioRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                                        AudioFormat.ENCODING_PCM_16BIT);
                                                mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, audioRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                                        AudioFormat.ENCODING_PCM_16BIT, bufferSize << 1,   // 2 bytes per sample
                                                        AudioTrack.MODE_STREAM);
                                                mAudioTrack.setStereoVolume(0.9f, 0.9f);
                                                mAudioTrack.play();
                                            }
                                            mAudioTrack.write(r, 0, r.length);
                                        }
                                    }
                                }
                                else
                                {
                                    // The A-law path, otherwise the same as the µ-law one above.
                                    if (NVRGK711aaudio == null)
                                        NVRGK711aaudio = new G711ACodec();
                                    if (NVRGK711aaudio != null)
                                    {
                                        iSampleShortCount = iDecodeSize;
                                        short[] out = new short[iSampleShortCount];
                                        NVRGK711aaudio.decode(out, byDecodeBuf, iSampleShortCount, 0);
                                        byte[] r = shortsToBytes(out);
                                        if(true == playAudio){
                                            if (mAudioTrack == null){
                                                final int audioRate = 8000;
                                                final int bufferSize = AudioTrack.getMinBufferSize(audioRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                                        AudioFormat.ENCODING_PCM_16BIT);
                                                mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, audioRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                                        AudioFormat.ENCODING_PCM_16BIT, bufferSize << 1,   // 2 bytes per sample
                                                        AudioTrack.MODE_STREAM);
                                                mAudioTrack.setStereoVolume(0.9f, 0.9f);
                                                mAudioTrack.play();
                                            }
                                            mAudioTrack.write(r, 0, r.length);
                                        }
                                    }

                                }
                            }

                        }

                        // Every frame, used or dropped, returns the loop to tag scanning.
                        state = 2;
                        break;
                    // GETBLOCKERROR, or any unknown state, closes the socket; the next pass sees
                    // socket null and reconnects with a new request.
                    default:
                        closeSocket();
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                closeSocket();
            }
        }
        // Runs when the loop ends for either reason. Each release has its own try, so one failure
        // does not block the rest.
        if (mAudioTrack != null)
        {
            try
            {
                mAudioTrack.stop();
                mAudioTrack.release();
            }
            catch (Exception ex){}
        }
        if (nativeFaadAudio != null)
        {
            try
            {
                nativeFaadAudio.nativeAACClose();
            }
            catch (Exception ex){}
        }
        closeSocket();
        // A pause keeps the decoder for the next session; only a stop frees it.
        if (!running)
            releaseCodec();
    }
    /**
     * Asks the configured server for a relay address and stores it in relayHost and relayPort,
     * starting from serverHost:8900 so that pair stays in place if no reply is parsed. It returns
     * true after a parsed reply or after three SocketExceptions, and false only when running is
     * cleared. Every other failure is retried after a sleep of 1 or 2 seconds.
     */
    private boolean requestRelayAddress()
    {
        byte [] Tag = new byte[8];
        byte [] OneByte = new byte[1];
        byte [] gkHeaderBuffer = new byte[4];
        byte [] iHeaderBuffer = new byte[200];
        relayHost = serverHost;
        relayPort = 8900;
        // Counts SocketExceptions only; timeouts, refused connections and unknown hosts never lead
        // to the fallback.
        int iRetryCount = 0;
        int msgSize = 0;
        while (running)
        {
            try
            {

                if (socket == null)
                {
                    if (iRetryCount >= 3)
                    {
                        relayHost = serverHost;
                        relayPort = 8900;

                        closeSocket();
                        return true;
                    }
                    state = GETAVFRAMEADDRESS;

                    Log.i("TAG", "001 runVDVR_GetRelaySrvAddr:" + serverHost + "," + serverPort);
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(serverHost, Integer.valueOf(serverPort)), 30000);
                    // A 3-second read timeout turns a silent server into a SocketTimeoutException,
                    // which closes the socket and retries after 1 second.
                    socket.setSoTimeout(3 * 1000);
                    inputStream = socket.getInputStream();
                    outputStream = socket.getOutputStream();

                    String squence = String.valueOf(System.currentTimeMillis() / 1000);
                    if (squence.length() > 8)
                        squence = squence.substring(squence.length() - 8);
                    String SessionId = deviceId + "-" + squence;

                    Log.i("TAG", "002 runVDVR_GetRelaySrvAddr:" + serverHost + "," + serverPort);
                    Log.i("TAG", "003 runVDVR_GetRelaySrvAddr:" + userId + "," + deviceId + "," + serialNumber+","+channel);

                    // The whole 500-byte array is sent, zero padding included.
                    byte[] Request = InitRequest_VDVR_GetRelaySrvAddr(channel, deviceId, serialNumber, userId, SessionId);
                    outputStream.write(Request);
                }
                switch (state)
                {
                    case GETAVFRAMEADDRESS:
                        // The same sliding-window tag scan as in runPlayback, except that three
                        // reply tags are accepted.
                        int readLen = inputStream.read(OneByte, 0, 1);
                        if (readLen == 1)
                        {
                            for (int i = 0; i < 7; i++)
                                Tag[i] = Tag[i + 1];
                            Tag[7] = OneByte[0];
                            boolean bT0 = Arrays.equals(Tag,"3GAPV104".getBytes());
                            boolean bT1 = Arrays.equals(Tag,"3GAPV105".getBytes());
                            boolean bT2 = Arrays.equals(Tag,"3GAPV103".getBytes());
                            if (bT0 || bT1 || bT2)
                            {
                                // After the tag come 4 ignored bytes, a 4-byte message id that
                                // must be 32769, a 4-byte size of at least 8, and then 104 more
                                // bytes that are read and discarded. A single read that returns
                                // fewer bytes than asked for counts as a failure, because the
                                // remainder is never requested.
                                int readLen_setupState = inputStream.read(iHeaderBuffer, 0, 4);
                                if(readLen_setupState >= 4){

                                    readLen_setupState = inputStream.read(gkHeaderBuffer, 0, 4);
                                    if(readLen_setupState >= 4){
                                        int msgId = toInt2(gkHeaderBuffer);
                                        if(msgId == DVR_GET_RELAY_SRV_ADDR_RESPONSE){
                                            readLen_setupState = inputStream.read(gkHeaderBuffer, 0, 4);
                                            if (readLen_setupState < 4){
                                                state = GETBLOCKERROR;
                                                break;
                                            }

                                            msgSize = toInt2(gkHeaderBuffer);
                                            if((msgSize >= 8) && (inputStream.read(iHeaderBuffer, 0, 104) >=104)){
                                                state = GETAVIDATEHEADER;
                                            }else{
                                                state = GETBLOCKERROR;
                                            }
                                        }else{
                                            state = GETBLOCKERROR;
                                        }
                                    }else{
                                        state = GETBLOCKERROR;
                                    }
                                }else{
                                    state = GETBLOCKERROR;
                                }
                                break;
                            }
                        }
                        // If the byte completed no accepted tag, end of stream still ends the
                        // scan; otherwise the next pass reads another byte.
                        if (readLen < 0)
                        {
                            state = GETBLOCKERROR;
                            break;
                        }
                        break;
                    case GETAVIDATEHEADER:
                        // Skips msgSize − 8 bytes, reads the relay IPv4 address one octet at a
                        // time, and then reads a 4-byte little-endian port; bytes C4 22 00 00 give
                        // port 8900.
                        int off = msgSize - 8;
                        readLen = inputStream.read(iHeaderBuffer, 0, off);
                        if (readLen >= off)
                        {
                            int octets[] = new int[4];
                            boolean readOk = true;
                            for (int i = 0; i < 4; i++)
                            {
                                int rdlen = inputStream.read(OneByte, 0, 1);
                                if (rdlen > 0)
                                    octets[i] = OneByte[0] & 0xFF;
                                else
                                {
                                    readOk = false;
                                    break;
                                }
                            }
                            if (readOk == true)
                            {
                                relayHost = "";
                                // Octets are masked to 0–255 and joined in dotted-decimal order as
                                // received.
                                relayHost = String.format("%d.%d.%d.%d",
                                        octets[0],
                                        octets[1],
                                        octets[2],
                                        octets[3]);
                                readLen = GetVideoThread.readFully(inputStream, gkHeaderBuffer, 4);
                                if (readLen >= 0)
                                {
                                    relayPort = toInt2(gkHeaderBuffer);

                                    // Closes the lookup connection before returning, so
                                    // runPlayback sees socket null and opens its own connection to
                                    // the relay.
                                    closeSocketSafely();

                                    return true;
                                }
                            }
                        }
                        // Any short read in this state falls through to GETBLOCKERROR.
                        state = GETBLOCKERROR;
                        break;
                    // On error the socket is closed and the loop sleeps 1 second before
                    // reconnecting; the 3-second branch is reached only if running was cleared in
                    // the meantime.
                    default:
                        closeSocket();
                        try
                        {
                            if (running == true)
                                Thread.sleep(1000);
                            else
                                Thread.sleep(3000);
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                }
            }
            catch (SocketTimeoutException ex)
            {
                closeSocket();
                try
                {
                    if (running == true)
                        Thread.sleep(1000);
                    else
                        Thread.sleep(3000);
                }
                catch (Exception ex2)
                {
                    ex2.printStackTrace();
                }
            }
            catch (ConnectException ex)
            {
                closeSocket();
                try
                {
                    if (running == true)
                        Thread.sleep(2000);
                    else
                        Thread.sleep(3000);
                }
                catch (Exception ex2)
                {
                    ex2.printStackTrace();
                }
            }
            catch (UnknownHostException ex)
            {
                ex.printStackTrace();
                closeSocket();
                try
                {
                    if (running == true)
                        Thread.sleep(2000);
                    else
                        Thread.sleep(3000);
                }
                catch (Exception ex2)
                {
                    ex2.printStackTrace();
                }
            }
            catch (SocketException ex)
            {
                // Only this handler advances the retry count, and after the third increment the
                // next pass takes the fallback.
                iRetryCount++;
                closeSocket();
                try
                {
                    if (running == true)
                        Thread.sleep(2000);
                    else
                        Thread.sleep(3000);
                }
                catch (Exception ex2)
                {
                    ex2.printStackTrace();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                closeSocket();
                try
                {
                    if (running == true)
                        Thread.sleep(2000);
                    else
                        Thread.sleep(3000);
                }
                catch (Exception ex2)
                {
                    ex2.printStackTrace();
                }
            }

        }
        // Reached only after running is cleared; the codec is freed here, so no decoding can
        // follow.
        closeSocket();
        releaseCodec();
        return false;
    }

    /**
     * Writes the int little-endian: each pass takes the current top byte and stores it from index
     * 3 downward, so 2 gives {2, 0, 0, 0} and 164 gives {0xA4, 0, 0, 0}. toInt2 reads the same
     * order back.
     */
    private static byte [] intToBytes(int value)
    {
        int inta = value;
        byte[] intBytes = new byte[4];
        for(int i = 3; i >= 0; i--)
        {
            Integer integer = new Integer(inta >>> 24);
            intBytes[i] = integer.byteValue();
            inta = inta << 8;
        }
        return intBytes;
    }

    /**
     * Packs samples as little-endian 16-bit PCM, so the sample 0x1234 becomes the bytes 34 12.
     */
    private static byte[] shortsToBytes(short[] data){        //Short to byte[]
        byte[] byteArray = new byte[data.length << 1];
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        ShortBuffer shortBuffer = buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        shortBuffer.put(data, 0, data.length);
        return byteArray;
    }

    /**
     * Unsigned value of a byte, so (byte)0xFF gives 255.
     */
    public static int unsignedToBytes(byte b) {
        return b & 0xFF;
    }

    /**
     * Packs each R, G, B triple into one opaque ARGB int, so 12 34 56 gives 0xFF123456. A length
     * that is not a multiple of 3 gets one extra opaque black pixel for the leftover bytes, so 7
     * bytes give 3 pixels; an empty array returns null.
     */
    private int[] rgbBytesToPixels(byte[] data)
    {
        int[] pixels = null;
        int index = 0;
        int start = 0;
        int pix = 0;
        int lenByte = data.length;
        if(lenByte == 0)
            return pixels;
        int lenPixel = lenByte/3;
        pixels = new int[lenByte%3 == 0 ? lenPixel : lenPixel+1];
        if(lenByte%3 != 0)
        {
            for(index = 0; index < pixels.length-1; index++)
            {
                start = index * 3;
                pix = bcdToInt(data[start])<<16 | bcdToInt(data[start+1])<<8 |  bcdToInt(data[start+2]);
                pixels[index] = 0xff<<24 | pix;
            }
            pixels[index] = 0xff<<24 | 0x000000 ;
        }
        else
        {
            for(index = 0; index < pixels.length; index++)
            {
                start = index * 3;
                pix = bcdToInt(data[start])<<16 | bcdToInt(data[start+1])<<8 |  bcdToInt(data[start+2]);
                pixels[index] = 0xff<<24 | pix;
            }
        }
        return pixels;
    }

    /**
     * Feeds the payload to the H.264 decoder, then converts the current decoded picture to RGB24
     * and then to ARGB ints. With an ImageView the pixels become a Bitmap posted to the UI and
     * null is returned; without one the pixels themselves are returned. Null also comes back when
     * the scaling step throws.
     */
    private int[] decodeVideoFrame(byte[] data, int iLen)
    {
        int[] iOut = null;
        // position(count) moves the packet start past the bytes already consumed, so after 1000 of
        // 4000 bytes the packet shrinks to 3000 bytes starting at offset 1000.
        BytePointer pData = new BytePointer(data);
        avcodec.AVPacket avpkt = new avcodec.AVPacket();
        avcodec.av_init_packet(avpkt);
        avpkt.data(pData);
        avpkt.size(iLen);
        int count = 0;
        int[] gotFrame =  {0};
        int result = 0;
        // avcodec_decode_video2 returns the number of bytes it consumed; zero or a negative result
        // stops the loop even if bytes remain.
        while (avpkt.size() > 0)
        {
            result = avcodec.avcodec_decode_video2(codecContext, frame, gotFrame, avpkt);
            if (result <= 0)
                break;
            count += result;
            avpkt.size(avpkt.size() - result);
            avpkt.data(pData.position(count));
        }
        int[] pixels;
        try
        {
            // Converts every row up to the codec height. linesize(0) is the RGB row stride, so at
            // 352x288 with a 1056-byte stride, 304128 bytes are copied, giving 101376 pixels.
            int height = codecContext.height();
            swscale.sws_scale(swsContext, framePointers, frame.linesize(), 0, height, picturePointers, picture.linesize());
            int iGetLen = picture.linesize(0) * height;
            byte[] bytesRGB = new byte[iGetLen];
            picture.data(0).get(bytesRGB, 0, iGetLen);
            pixels = rgbBytesToPixels(bytesRGB);
        }
        catch (Exception ex)
        {
            ex.getStackTrace();
            Log.e("TAG", String.valueOf(ex.getMessage()));
            return iOut;
        }
        try
        {
            if (imageView != null)
            {
                // frameWidth serves as stride and width and frameHeight as height, matching the
                // detected size set in runPlayback.
                Bitmap bitmap = Bitmap.createBitmap(pixels, 0, frameWidth, frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
                if (bitmap != null)
                    refreshImage(bitmap);
            }
            else
            {
                iOut = pixels;
            }
        }
        catch (Exception ex)
        {
            ex.getStackTrace();
            Log.e("TAG", String.valueOf(ex.getMessage()));
            // If creating or posting the Bitmap fails, the pixels are still returned.
            return pixels;
        }
        System.gc();
        return iOut;
    }

    /**
     * Closes the socket unless its output side is already shut down or it is already closed, then
     * clears socket and inputStream so the loops reconnect. outputStream keeps its old reference
     * until the next connect replaces it, and if close throws, closeSocketSafely tries again with
     * only the closed check.
     */
    private void closeSocket()
    {
        try
        {
            if (socket != null)
            {
                if ((socket.isOutputShutdown() == false) && (socket.isClosed() == false))
                    socket.close();
                inputStream = null;
                socket = null;
            }
        }
        catch (Exception ex)
        {
            closeSocketSafely();
            ex.printStackTrace();
        }
    }

    /**
     * Closes whenever the socket is not already closed. If close throws, the failure is only
     * logged and socket keeps its value.
     */
    private void closeSocketSafely()
    {
        try
        {
            if (socket != null)
            {
                if (socket.isClosed() == false)
                    socket.close();
                inputStream = null;
                socket = null;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the first four bytes as a little-endian int with index 3 the most significant, so
     * {0x01, 0, 0, 0} gives 1 and four 0xFF bytes give -1. A shorter array throws.
     */
    public int toInt2(byte [] bys)
    {
        int value=0;
        for(int i=3;i>=0;i--)      //由高位到低位
            value=(value<<8)|(bys[i] & 0xff);
        return value;
    }

    /**
     * Frees each native object and nulls its field, so repeated calls from runPlayback,
     * requestRelayAddress and run do nothing after the first. The pointer arrays are only dropped,
     * because they wrap frame and picture.
     */
    private void releaseCodec() {
        if (codecContext != null) {
            avcodec.avcodec_close(codecContext);
            avutil.av_free(codecContext);
            codecContext = null;
        }
        if (frame != null) {
            avutil.av_free(frame);
            frame = null;
        }
        if (picture != null) {
            avcodec.avpicture_free(picture);
            picture = null;
        }
        if (framePointers != null)
            framePointers = null;
        if (picturePointers != null)
            picturePointers = null;
        if (swsContext != null) {
            swscale.sws_freeContext(swsContext);
            swsContext = null;
        }
    }

    /**
     * Frees the previous RGB buffer and scaler, then allocates an RGB24 picture of frameWidth x
     * frameHeight and a scaler whose source is the codec size. It must run after the codec size
     * changes and before the next decodeVideoFrame, because sws_scale uses both objects.
     */
    private void initScaler()
    {
        if (picture != null)
            avcodec.avpicture_free(picture);
        if (swsContext != null)
            swscale.sws_freeContext(swsContext);
        // YUV420P to RGB24, fast bilinear scaling
        avcodec.avpicture_alloc(picture, avutil.AV_PIX_FMT_RGB24, frameWidth, frameHeight);
        swsContext = swscale.sws_getContext(codecContext.width(), codecContext.height(), avutil.AV_PIX_FMT_YUV420P, frameWidth, frameHeight, avutil.AV_PIX_FMT_RGB24, swscale.SWS_FAST_BILINEAR, (swscale.SwsFilter)null, (swscale.SwsFilter)null, (double[])null);
    }

    /**
     * Builds the 180-byte playback request. It holds a 16-byte header of "3GTX", "V100", message
     * id 2 and body size 164 (180 − 16), then four 32-byte zero-padded text slots, the
     * 19-character time at offset 144, '_' at 163 and the serial in a 12-byte slot at 164. Four
     * single bytes fill offsets 176–179: 2, the resolution code, channel + 1 and 0.
     */
    public  byte [] InitRequest_VDVR(int iChannel,String dvrId,String deviceSerialNumber,String clientId,String sessionId,String CurrentTime,String dvrSerialNumber,boolean bHighResolution)
    {
        byte[] request = new byte[C2S_REQUEST_SIZE];
        for (int i = 0; i < C2S_REQUEST_SIZE; i++)
            request[i] = 0;
        int off = 0;

        System.arraycopy(new String(RECODER_MAGIC).getBytes(), 0, request, off, new String(RECODER_MAGIC).getBytes().length);
        off += new String(RECODER_MAGIC).getBytes().length;

        System.arraycopy(new String(RECODER_VERSION).getBytes(), 0, request, off, new String(RECODER_VERSION).getBytes().length);
        off += new String(RECODER_VERSION).getBytes().length;

        long request_msg_id = 2;

        System.arraycopy(intToBytes((int)request_msg_id), 0, request, off, 4);
        off += 4;

        int body_size = 164;

        System.arraycopy(intToBytes(body_size), 0, request, off, 4);
        off += 4;

        // Each string must fit its slot. A longer one spills into the next field, and one that
        // runs past the array end throws ArrayIndexOutOfBoundsException.
        System.arraycopy(dvrId.getBytes(), 0, request, off, dvrId.getBytes().length);
        off += 32;

        System.arraycopy(deviceSerialNumber.getBytes(), 0, request, off, deviceSerialNumber.getBytes().length);
        off += 32;

        System.arraycopy(sessionId.getBytes(), 0, request, off, sessionId.getBytes().length);
        off += 32;

        System.arraycopy(clientId.getBytes(), 0, request, off, clientId.getBytes().length);
        off += 32;

        // Exactly 19 bytes are reserved here, the length of 'YYYY-MM-DD+hh:mm:ss'.
        System.arraycopy(CurrentTime.getBytes(), 0, request, off, CurrentTime.getBytes().length);
        off += 19;

        System.arraycopy("_".getBytes(), 0, request, off, 1);
        off += 1;

        System.arraycopy(dvrSerialNumber.getBytes(), 0, request, off, dvrSerialNumber.getBytes().length);
        off += dvrSerialNumber.getBytes().length;
        // Advances 12 bytes in total whatever the serial's length, so the next byte always lands
        // at offset 176.
        off += (12 - dvrSerialNumber.getBytes().length);

        ByteBuffer buffer = ByteBuffer.allocate(1);
        byte[] bytesOut = buffer.put((byte)2).array();
        System.arraycopy(bytesOut, 0, request, off, 1);
        off += 1;

        buffer = ByteBuffer.allocate(1);
        if(bHighResolution)
            bytesOut = buffer.put((byte)2).array();
        else
            bytesOut = buffer.put((byte)1).array();
        System.arraycopy(bytesOut, 0, request, off, 1);
        off += 1;

        buffer = ByteBuffer.allocate(1);
        bytesOut = buffer.put((byte)(iChannel + 1)).array();
        System.arraycopy(bytesOut, 0, request, off, 1);
        off += 1;

        buffer = ByteBuffer.allocate(1);
        bytesOut = buffer.put((byte)0).array();
        System.arraycopy(bytesOut, 0, request, off, 1);
        off += 1;

        return request;
    }
    /**
     * Builds a device-list request in a 500-byte zero-filled buffer: "3GAP", "V104", message id 1,
     * the values 130 and 284, 32-byte slots for device id, serial and client id, and a zero int,
     * ending at offset 120. All 500 bytes are returned.
     */
    public  byte [] InitRequest_VDVR_GetDeviceList(String dvrId,String deviceSerialNumber,String clientId)
    {
        byte[] request = new byte[500];
        for (int i = 0; i < 500; i++)
            request[i] = 0;
        int off = 0;

        System.arraycopy(new String(RECORDER_MAGIC).getBytes(), 0, request, off, new String(RECORDER_MAGIC).getBytes().length);
        off += new String(RECORDER_MAGIC).getBytes().length;

        System.arraycopy(new String(RECODER_VERSION1).getBytes(), 0, request, off, new String(RECODER_VERSION1).getBytes().length);
        off += new String(RECODER_VERSION1).getBytes().length;

        long request_msg_id = 0x00000001;

        System.arraycopy(intToBytes((int)request_msg_id), 0, request, off, 4);
        off += 4;

        int body_size = 130;

        System.arraycopy(intToBytes(body_size), 0, request, off, 4);
        off += 4;

        int package_size = 284;

        System.arraycopy(intToBytes(package_size), 0, request, off, 4);
        off += 4;

        System.arraycopy(dvrId.getBytes(), 0, request, off, dvrId.getBytes().length);
        off += 32;

        System.arraycopy(deviceSerialNumber.getBytes(), 0, request, off, deviceSerialNumber.getBytes().length);
        off += 32;

        System.arraycopy(clientId.getBytes(), 0, request, off, clientId.getBytes().length);
        off += 32;

        System.arraycopy(intToBytes(0), 0, request, off, 4);
        off += 4;

        return request;
    }

    /**
     * Builds the 500-byte relay lookup request: "3GAP", "V104", then 1, 134 and 84 as header ints,
     * then 32-byte device id, serial and session slots. From offset 116 comes an inner record of
     * count 1, size 84, inner id 1, a 64-byte client id, channel + 1 and two zero ints, ending at
     * offset 204.
     */
    public  byte [] InitRequest_VDVR_GetRelaySrvAddr(int iChannel, String dvrId,String deviceSerialNumber,String clientId,String sessionId)
    {
        byte[] request = new byte[500];
        for (int i = 0; i < 500; i++)
            request[i] = 0;
        int off = 0;

        System.arraycopy(new String(RECORDER_MAGIC).getBytes(), 0, request, off, new String(RECORDER_MAGIC).getBytes().length);
        off += new String(RECORDER_MAGIC).getBytes().length;

        System.arraycopy(new String(RECODER_VERSION1).getBytes(), 0, request, off, new String(RECODER_VERSION1).getBytes().length);
        off += new String(RECODER_VERSION1).getBytes().length;

        long request_msg_id = 0x00000001;

        System.arraycopy(intToBytes((int)request_msg_id), 0, request, off, 4);
        off += 4;

        int body_size = 134;

        System.arraycopy(intToBytes(body_size), 0, request, off, 4);
        off += 4;

        int package_size = 84;

        System.arraycopy(intToBytes(package_size), 0, request, off, 4);
        off += 4;

        System.arraycopy(dvrId.getBytes(), 0, request, off, dvrId.getBytes().length);
        off += 32;

        System.arraycopy(deviceSerialNumber.getBytes(), 0, request, off, deviceSerialNumber.getBytes().length);
        off += 32;

        System.arraycopy(sessionId.getBytes(), 0, request, off, sessionId.getBytes().length);
        off += 32;

        package_size = 1;

        System.arraycopy(intToBytes(package_size), 0, request, off, 4);
        off += 4;

        int request_size = 84;

        System.arraycopy(intToBytes(request_size), 0, request, off, 4);
        off += 4;

        request_msg_id = 1;

        System.arraycopy(intToBytes((int)request_msg_id), 0, request, off, 4);
        off += 4;

        System.arraycopy(clientId.getBytes(), 0, request, off, clientId.getBytes().length);
        off += 64;

        System.arraycopy(intToBytes(iChannel+1), 0, request, off, 4);
        off += 4;

        request_msg_id = 0;

        System.arraycopy(intToBytes((int)request_msg_id), 0, request, off, 4);
        off += 4;

        System.arraycopy(intToBytes((int)request_msg_id), 0, request, off, 4);
        off += 4;

        return request;
    }

    /**
     * Uses the same layout as the relay lookup request, but with inner id 22. The last two ints at
     * offsets 196 and 200 are {iCommand, 0xFF, 0x11, 0} and {0, 0, 0, 1}, and only the low 8 bits
     * of iCommand are sent.
     */
    public  byte [] InitRequest_VDVR_PTZ(int iChannel, String dvrId,String deviceSerialNumber,String clientId,String sessionId, int iCommand)
    {
        byte[] request = new byte[500];
        for (int i = 0; i < 500; i++)
            request[i] = 0;
        int off = 0;

        System.arraycopy(new String(RECORDER_MAGIC).getBytes(), 0, request, off, new String(RECORDER_MAGIC).getBytes().length);
        off += new String(RECORDER_MAGIC).getBytes().length;

        System.arraycopy(new String(RECODER_VERSION1).getBytes(), 0, request, off, new String(RECODER_VERSION1).getBytes().length);
        off += new String(RECODER_VERSION1).getBytes().length;

        long request_msg_id = 0x00000001;

        System.arraycopy(intToBytes((int)request_msg_id), 0, request, off, 4);
        off += 4;

        int body_size = 134;

        System.arraycopy(intToBytes(body_size), 0, request, off, 4);
        off += 4;

        int package_size = 84;

        System.arraycopy(intToBytes(package_size), 0, request, off, 4);
        off += 4;

        System.arraycopy(dvrId.getBytes(), 0, request, off, dvrId.getBytes().length);
        off += 32;

        System.arraycopy(deviceSerialNumber.getBytes(), 0, request, off, deviceSerialNumber.getBytes().length);
        off += 32;

        System.arraycopy(sessionId.getBytes(), 0, request, off, sessionId.getBytes().length);
        off += 32;

        package_size = 1;

        System.arraycopy(intToBytes(package_size), 0, request, off, 4);
        off += 4;

        int request_size = 84;

        System.arraycopy(intToBytes(request_size), 0, request, off, 4);
        off += 4;

        request_msg_id = 22;

        System.arraycopy(intToBytes((int)request_msg_id), 0, request, off, 4);
        off += 4;

        System.arraycopy(clientId.getBytes(), 0, request, off, clientId.getBytes().length);
        off += 64;

        System.arraycopy(intToBytes(iChannel+1), 0, request, off, 4);
        off += 4;

        byte[] command = new byte[4];
        command[0] = (byte)iCommand;
        command[1] = (byte)0xFF;
        command[2] = (byte)0x11;

        System.arraycopy(command, 0, request, off, 4);
        off += 4;

        byte[] command2 = new byte[4];
        command2[0] = 0x00;
        command2[1] = 0x00;
        command2[2] = 0x00;
        command2[3] = 0x01;

        System.arraycopy(command2, 0, request, off, 4);
        off += 4;

        return request;
    }

    /**
     * Takes effect when runPlayback next checks its loop condition, so a read blocked on a silent
     * relay delays it; run then idles in 500 ms steps until setReplay.
     */
    public void setPause()
    {
        this.paused = true;
    }
    /**
     * Lowercase hex, two digits per byte, so {0x0A, (byte)0xFF} gives "0aff". A null array throws
     * inside the try and yields an empty string.
     */
    public String getHexString(byte[] b) {
        String result = "";
        try {
            char[] values = new char[b.length * 2];
            int i, j = 0;
            for (byte by : b) {
                i = by & 0xFF;
                values[j++] = Character.forDigit(i >>> 4, 16);
                values[j++] = Character.forDigit(i & 0xF, 16);
            }
            result = new String(values);
        } catch (Exception ex) {
            ex.getMessage();
            result = "";
        }
        return result;
    }

    /**
     * Converts pairs of hex digits of either case to bytes, so "0aff" gives {0x0A, (byte)0xFF}. An
     * odd length throws StringIndexOutOfBoundsException on the last pair.
     */
    public byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * The same conversion, except that len rounds down, so a trailing odd character is ignored:
     * "0aff1" gives {0x0A, -1}.
     */
    public byte[] hexToBytes(String hex) {
        char[] chars = hex.toCharArray();
        int len = chars.length / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i << 1;
            int high = Character.digit(chars[pos], 16);
            int value = Character.digit(chars[pos + 1], 16) | high << 4;
            if (value > 127)
                value -= 256;
            bytes[i] = (byte) value;
        }
        return bytes;
    }

    // same as hexToBytes, with the byte order reversed
    public byte[] hexToBytes2(String hex) {
        // Index len − 1 − i fills the array from the end, so "0aff" gives {-1, 0x0A}.
        char[] chars = hex.toCharArray();
        int len = chars.length / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i << 1;
            int high = Character.digit(chars[pos], 16);
            int value = Character.digit(chars[pos + 1], 16) | high << 4;
            if (value > 127)
                value -= 256;
            bytes[len - 1 - i] = (byte) value;
        }
        return bytes;
    }

    public void setbIsOutputImageData(boolean bOutput){
        outputImageData = bOutput;
    }
    public boolean isbIsOutputImageData(){
        return outputImageData;
    }

    public boolean getRunning(){
        return running;
    }

    public boolean isSingleHighResolution(){return false;};
    /**
     * The detected picture size, 0 x 0 until an SPS has been parsed; reconnects do not reset it.
     */
    public int[] getSingleHighResolution(){
        int size[] = new int[2];
        size[0] = videoWidth;
        size[1] = videoHeight;
        return size;};
    public byte[] getMediaCodecImageData(){
        return null;
    };
    /**
     * Reports the decoder size: 352 x 288 after a successful open, the detected size once an SPS
     * is parsed, and 0 after releaseCodec.
     */
    public int getRecorderFrameWidth(){
        if(codecContext != null){
            return codecContext.width();
        }
        return 0;

    }
    public int getRecorderFrameHeight(){
        if(codecContext != null){
            return codecContext.height();
        }
        return 0;
    }
    public void setMediaCodecRelease(){};
    /**
     * Magic and version strings at the start of requests: the playback request uses 3GTX/V100, and
     * the other requests use 3GAP/V104.
     */
    private static final String RECODER_MAGIC = "3GTX";
    private static final String RECORDER_MAGIC = "3GAP";
    private static final String RECODER_VERSION = "V100";
    private static final String RECODER_VERSION1 = "V104";
    /**
     * State codes for the read loops; state 2, the tag scan, is written as a literal.
     */
    private final int GETAVFRAMEDATA = 101;
    private final int GETAVFRAMEADDRESS = 201;
    private final int GETAVIDATEHEADER = 202;
    private final int GETBLOCKERROR = 100;
    /**
     * Exact length of the playback request that InitRequest_VDVR builds.
     */
    private static final int C2S_REQUEST_SIZE = 180;
    /**
     * Media-type values found at byte 4 of the frame info block.
     */
    private static final short NVR_MEDIATYPE_VIDEO = 0x56;
    private static final short NVR_MEDIATYPE_AUDIO = 0x41;

    /**
     * Message id required in the relay lookup reply, 0x8001.
     */
    private final int DVR_GET_RELAY_SRV_ADDR_RESPONSE = 32769;

    /**
     * Picks a random six-digit client id, each digit 0–9, then loops while running. When paused it
     * sleeps 500 ms; otherwise it resolves the relay and runs one playback session, sleeping 1
     * second between passes. Any exception, including an interrupt during a sleep, ends the loop,
     * and the codec is then freed.
     */
    @Override
    public void run() {
        String clientId = "";
        try
        {
            for (int i = 0; i < 6; i++) {
                String cid = String.valueOf((int)(Math.random()*10));
                clientId += cid;
            }
            Log.i("TAG", "PBCurrTime:" + currentTime);
            Log.i("TAG", "PBStartTime:" + startTime);
            Log.i("TAG", "PBEndTime:" + endTime);
            Log.i("TAG", "GK clientid:"+clientId+","+optionFlag);
            while (running)
            {
                if (this.paused == true)
                {
                    Thread.sleep(500);
                }
                else
                {
                    // Empty only before the first lookup, because requestRelayAddress sets
                    // relayHost to serverHost at once; later passes reuse the stored relay.
                    if (this.relayHost.equals(""))
                    {
                        requestRelayAddress();
                    }
                    Log.i("TAG", "relayHost:" + relayHost);
                    if (this.relayHost.equals("") == false)
                    {
                        runPlayback(clientId);
                    }
                }
                Thread.sleep(1000);
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
            Log.i("TAG","run error:"+ex.getMessage());
        }
        // Frees the codec on every exit path; the null checks make it harmless if a loop already
        // did.
        releaseCodec();
    }

    /**
     * Android lets views be touched only on the UI thread, so the bitmap is posted there through
     * BitmapUpdater; activity must be non-null.
     */
    public void refreshImage(Bitmap bitmapImage1) {
        activity.runOnUiThread(new BitmapUpdater(this, bitmapImage1));
    }

    /**
     * Turning this on mid-session creates the AudioTrack at the next decoded packet; turning it
     * off leaves the track open until the session ends.
     */
    public void setPlayAudio(boolean status){
        playAudio = status;
    }
}
