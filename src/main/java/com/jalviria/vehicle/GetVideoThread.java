/*
 * Pulls a live video or audio stream over a socket on its own thread and hands decoded data to a
 * vehicleDecode callback. run() picks one of three loops by viewtype. The relay loop first asks
 * VEHICLE_Srv for a relay address, then reads frames that start with a "3GTSV100" marker. The
 * other two loops read HTTP multipart streams whose parts carry Content-Length headers. Each loop
 * is a state machine over one shared socket: a null socket triggers a reconnect and a new request,
 * and state 100 closes the connection so the next pass reconnects. Delivery is paced by the
 * consumer: a loop waits until setbIsOutputImageData or setbIsOutputAudioData sets its flag,
 * delivers one item, then clears the flag.
 */
package com.jalviria.vehicle;

import android.util.Log;

import com.dalravik.G711ACodec;
import com.dalravik.G711UCodec;
import com.jalviria.audio.jni.nativefaadAudio;
import com.jalviria.vacronviewer.jni.nativeG726Audio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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
 * One instance serves one stream. It is started once as a Thread and stopped with
 * SetRunning(false); after that every loop closes its socket, and the video loops also free the
 * decoder.
 */
public class GetVideoThread extends Thread {

	/**
	 * Output size of the RGB24 picture and the scaler. It is zero until applyResolution copies in
	 * the size parsed from an SPS.
	 */
	private int picWidth;
	private int picHeight;
	/**
	 * FFmpeg decoder state. It stays null when nativeDecode is true or when the constructor
	 * returned early.
	 */
	private avcodec.AVCodecContext codecContext ;
	private avcodec.AVCodec codec;
	private avutil.AVFrame frame;
	private avcodec.AVPicture picture;
	/**
	 * Pointer-to-pointer views of frame and picture, passed to sws_scale as the source and
	 * destination plane arrays.
	 */
	private PointerPointer frameDataPointer;
	private PointerPointer picturePointer;
	private PointerPointer pixelPointer;
	private swscale.SwsContext scaleContext;
	private boolean nativeDecode;
	/**
	 * Loop condition for every run loop. It is volatile because SetRunning is called from another
	 * thread. The HTTP loops also clear it themselves when they receive a 401 reply.
	 */
	private volatile boolean bIsRuning;
	/**
	 * State of whichever loop is running: 2 and 101 in the relay loops, 301 to 304 in
	 * runMultipartLoop, 401 to 404 in runJpegLoop. Any other value (100 is used) falls to the
	 * default branch, which closes the connection.
	 */
	private int state;
	private Socket socket;
	private InputStream inputStream;
	private OutputStream outputStream;
	private String vehicleId;
	private String serverHost;
	private String userName;
	private String psw;
	/**
	 * Consumer-ready flags. The setters set them to true, the loops poll them, and a loop clears
	 * the flag once it has delivered one frame or audio buffer.
	 */
	private boolean bIsOutputImageData;
	private boolean bIsOutputAudioData;
	private int port;
	private int channel;
	private vehicleDecode callBack;
	/**
	 * Becomes true once a video size has been written to resolution. runRelayLoop resets it before
	 * each relay lookup, so a new session parses its SPS again.
	 */
	private boolean sizeReported;
	/**
	 * Caller-supplied array of at least three slots, written in place. Slot 0 becomes "Y"; slots 1
	 * and 2 get the width and height, or the audio figures in native mode.
	 */
	private String[] resolution;
	private String viewtype;
	private String authorization;

	/**
	 * Copies the settings and, unless nativeDecode is set, prepares an FFmpeg H.264 decoder with a
	 * default 352×288 YUV420P size plus a frame and picture for scaling. Any failed step returns
	 * early and leaves the later fields null. The object is still created and the thread can still
	 * be started.
	 */
	public GetVideoThread(vehicleDecode callBack,String vehicle, int channel, String svrHost, int port,
			String userName, String psw, String[] resolution, String viewtype,String authorization,boolean nativeDecode) {
		super();
		// Every field is first reset to a default and then overwritten from the arguments below.
		this.picWidth = 0; 
		this.picHeight = 0; 
		this.bIsRuning = true;
		this.state = 2;
		this.socket = null;
		this.inputStream = null;
		this.outputStream = null;
		this.codecContext = null;
		this.frame = null;
		this.frameDataPointer = null;
		this.picturePointer = null;
		this.pixelPointer = null;
		this.codec = null;
		this.picture = null;
		this.scaleContext = null;
		this.vehicleId = "";
		this.serverHost = "";
		this.userName = "";
		this.psw = "";
		this.channel = 0;
		this.port = 0;
		this.bIsOutputImageData = false;
		this.bIsOutputAudioData = false;
		this.callBack = null;
		sizeReported = false;
		this.resolution = null;
		this.viewtype = "";
		this.authorization="";
		this.nativeDecode=false;
		this.vehicleId = vehicle;
		this.serverHost = svrHost;
		this.userName = userName;
		this.psw = psw;
		this.channel = channel;
		this.port = port;
		this.callBack = callBack;
		this.resolution = resolution;
		this.viewtype = viewtype;
		this.authorization = authorization;
		this.nativeDecode = nativeDecode;
		if (!nativeDecode) {
			avcodec.avcodec_register_all();
			codec = null;
			// 28: H.264 decoder id
			codec = avcodec.avcodec_find_decoder(avcodec.AV_CODEC_ID_H264);
			if (codec == null) return;
			codecContext = avcodec.avcodec_alloc_context3(codec);
			if (codecContext == null)return;
			// Truncated mode is requested only when the decoder reports that capability. It lets
			// the decoder accept input that does not end on a frame boundary.
			if ((codec.capabilities() & avcodec.CODEC_CAP_TRUNCATED) != 0) {
				codecContext.flags(codecContext.flags()|avcodec.CODEC_FLAG_TRUNCATED);
			}
			if (avcodec.avcodec_open2(codecContext, codec, (PointerPointer) null) < 0)return;
			// These sizes are replaced by applyResolution once an SPS gives the real size.
			codecContext.pix_fmt(avutil.AV_PIX_FMT_YUV420P);
			codecContext.width(352);
			codecContext.height(288);
			frame = avutil.av_frame_alloc();
			picture = new avcodec.AVPicture();
			if (frame == null) {
				return;
			}
			// Wrapping the frame and picture structs lets sws_scale read their data arrays as
			// pointer arrays.
			frameDataPointer = new PointerPointer(frame);
			picturePointer = new PointerPointer(picture);
		}
	}

	/**
	 * Builds a 500-byte, zero-padded HTTP GET for one channel's stream. nType 1 asks for
	 * /videocif<channel>.m4v and nType 0 for /video<channel>.m4v, both with Basic authorization.
	 * The caller writes the whole buffer, so zero bytes follow the blank line. A request longer
	 * than 500 bytes makes arraycopy throw.
	 */
	public static byte[] InitRequest_NVRTI(int channel,String strHost,String authorization,int nType)
	{
		byte[] buffer1 = new byte[500];
		String strHttpRequest = "";
		if(nType ==1)
		{
			strHttpRequest = String.format("%s%d%s%s%s%s%s%s%s%s%s%s%s%s", 
				"GET /videocif",channel,".m4v?t=1341462333 HTTP/1.1\r\n",
				"Authorization: Basic ", authorization ,"\r\n",		
				"User-Agent: CamViewer for Android\r\n","Accept: */*\r\n","Range: bytes=0-\r\n","Host: ",strHost,"\r\n","Connection: close\r\n","\r\n");	
		}else if(nType ==0){
			strHttpRequest = String.format("%s%d%s%s%s%s%s%s%s%s%s%s%s%s", 
				"GET /video",channel,".m4v?t=1341462333 HTTP/1.1\r\n",
				"Authorization: Basic ", authorization ,"\r\n",
				"User-Agent: CamViewer for Android\r\n","Accept: */*\r\n","Range: bytes=0-\r\n","Host: ",strHost,"\r\n","Connection: close\r\n","\r\n");	
		}
		for (int m=0;m<buffer1.length;m++)
		{
			buffer1[m]=0x00;
		}
		System.arraycopy(strHttpRequest.getBytes(), 0, buffer1, 0, strHttpRequest.getBytes().length);
		return buffer1;
	}	

	// reads one line into b (CR dropped, LF replaced by 0); returns its length or -1 at end of stream
	private static int readLine(InputStream inputStream,byte b[],int okLen)
	{
		// b must hold at least 1024 bytes. Clearing it first means the bytes after the line end
		// read as zeros, and they stay inside any String built from the whole buffer.
		for(int m=0;m<1024;m++)
		{
			b[m]=0x00;
		}
		int i = 0;
		try
		{
			// A line with no LF in its first 1024 bytes returns 1024 and leaves the rest of the
			// line unread.
			while (i < 1024)
			{
				if(inputStream.read(b,i,1) <=0)
				{
					return -1;
				}
				// A CR does not advance i, so the next byte overwrites it. For example, "abc\r\n"
				// returns 3, and an empty "\r\n" line returns 0, which callers treat as the end of
				// a header block.
				if(b[i] =='\n')
				{
					b[i]='\0';
					return i;
				}
				if(b[i] != 0x0d)
				{
					i++;
				}
			}
		}		
		catch(Exception ex)
		{
			ex.printStackTrace();
			// An I/O exception reports -1, the same as end of stream, so callers handle both
			// alike.
			i=-1;
		}
		return i;
	}

	// reads length bytes into buf, growing it only as data arrives; returns null at end of stream
	private static byte[] readPayload(InputStream in, byte[] buf, int length) throws IOException
	{
		// A negative Content-Length or frame size throws instead of being read, and the loop's
		// catch then reopens the connection.
		if (length < 0) throw new IOException("invalid frame length " + length);
		byte[] data = buf;
		int total = 0;
		while (total < length) {
			// Growth follows the data as it arrives. Starting from an empty buf with length 10000,
			// the array grows to 4096, then 8192, then 10000, so a large declared length costs
			// memory only as bytes come in.
			if (total >= data.length) {
				data = Arrays.copyOf(data, (int) Math.min(length, Math.max(2L * data.length, 4096L)));
			}
			// Each read is capped at length even when buf is already larger. The returned array
			// can therefore be longer than the payload, and callers must use length, not
			// data.length.
			int n = in.read(data, total, Math.min(length, data.length) - total);
			// A partial payload followed by end of stream returns null, and the bytes already read
			// are dropped. A length of 0 returns buf unchanged.
			if (n < 0) return null;
			total += n;
		}
		return data;
	}

	// reads exactly len bytes into buf; returns -1 at end of stream
	static int readFully(InputStream in, byte[] buf, int len) throws IOException
	{
		// Loops because InputStream.read may return fewer bytes than asked. A len of 0 returns 0
		// at once.
		int total = 0;
		while (total < len) {
			int n = in.read(buf, total, len - total);
			if (n < 0) return -1;
			total += n;
		}
		return total;
	}
	
	/**
	 * Builds the 500-byte relay stream request. It holds the ASCII tags "3GTX" and "V100" and the
	 * ints 2 and 164 in little-endian form, then the user name, password, session id and device id
	 * in fixed 32/32/32/64-byte slots from offset 16. Bytes 176 to 179 hold 2, 1, channel + 1 and
	 * 0, so channel 0 is sent as 1.
	 */
	private byte[] buildStreamRequest(int channel,String userName,String psw,String vehicleId,String sessionId)
	{
		byte[] buffer = new byte[500];
		for (int m=0;m<buffer.length;m++)
		{
			buffer[m]=0x00;
		}
		int startindex = 0;
		System.arraycopy("3GTX".getBytes(), 0, buffer, startindex, "3GTX".getBytes().length);
		startindex += "3GTX".getBytes().length;
		System.arraycopy("V100".getBytes(), 0, buffer, startindex, "V100".getBytes().length);
		startindex += "V100".getBytes().length;
		System.arraycopy(intToBytes(2), 0, buffer, startindex, 4);
		startindex += 4;
		System.arraycopy(intToBytes(164), 0, buffer, startindex, 4);
		startindex += 4;
		// Each string must fit its slot. A longer one runs into the next slot and is partly
		// overwritten by the following copy; a shorter one leaves zero padding.
		System.arraycopy(userName.getBytes(), 0, buffer, startindex, userName.getBytes().length);
		startindex += 32;
		System.arraycopy(psw.getBytes(), 0, buffer, startindex, psw.getBytes().length);
		startindex += 32;
		System.arraycopy(sessionId.getBytes(), 0, buffer, startindex, sessionId.getBytes().length);
		startindex += 32;
		System.arraycopy(vehicleId.getBytes(), 0, buffer, startindex, vehicleId.getBytes().length);
		startindex += 64;
		int nMaxChannel = 2;
		System.arraycopy(ByteBuffer.allocate(1).put((byte)nMaxChannel).array(), 0, buffer, startindex, 1);
	    startindex += 1;
		System.arraycopy(ByteBuffer.allocate(1).put((byte)0x01).array(), 0, buffer, startindex, 1);
		startindex += 1;
		System.arraycopy(ByteBuffer.allocate(1).put((byte)(channel + 1)).array(), 0, buffer, startindex, 1);
		startindex += 1;
		System.arraycopy(ByteBuffer.allocate(1).put((byte)0x00).array(), 0, buffer, startindex, 1);
		return buffer;
	}
	
	/**
	 * Packs 16-bit samples as little-endian bytes, two per sample. For example, 2048 shorts give
	 * 4096 bytes, with the low byte of each sample first.
	 */
	private static byte[] shortsToBytes(short[] shorts) {
		final ByteBuffer buffer = ByteBuffer.allocate(shorts.length << 1);
		buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(shorts);
		return buffer.array();
	}
	
	/**
	 * Splits b into its high and low nibble and joins them back in the same order, which yields b
	 * as an unsigned value. For example, -1 (0xFF) gives 15<<4 + 15 = 255, and 0x12 gives 18.
	 */
	private static int swapNibbles(byte b)
	{
		int b1 = (b >> 4)  & 0x0F ;
		int b2 =  b & 0x0F ;	
		return (b1 << 4) +b2  ;
	}
	
	/**
	 * Builds a 500-byte, zero-padded HTTP GET with Basic authorization and a Range: bytes=0-
	 * header. nType 2 asks for /video0.m4v and nType 1 for /ipcam/avccif.m4v. nType 0 sends the
	 * vb.htm query for videocodec, videocodeccombo and videocodecres, whose reply runMultipartLoop
	 * parses.
	 */
	private static byte[] buildHttpRequest(String strHost,String authorization,int nType)
	{
		String strHttpRequest = "";
		if(nType == 2)
		{
			strHttpRequest = "GET /video0.m4v?t=1341462333 HTTP/1.1\r\n"
					  + "User-Agent: CamViewer for Android\r\n"
					  + "Accept: */*\r\n"
					  + "Authorization: Basic " + authorization + "\r\n"					  
					  + "Range: bytes=0-\r\n"					  
					  + "Host: " + strHost + "\r\n"
					  + "Connection: close\r\n\r\n";	   
		}
		// This chain is separate from the nType 2 check above, but it only assigns for 1 or 0, so
		// the nType 2 request is kept.
		if(nType == 1)
		{
			strHttpRequest = String.format("%s%s%s%s%s%s%s%s%s%s%s%s", 
				"GET /ipcam/avccif.m4v?t=1341462333 HTTP/1.1\r\n",
				"User-Agent: CamViewer for Android\r\n","Accept: */*\r\n",
				"Authorization: Basic ", authorization ,"\r\n",
				"Range: bytes=0-\r\n","Host: ",strHost,"\r\n","Connection: close\r\n","\r\n");
		}else if(nType ==0 ){
			strHttpRequest =  String.format("%s%s%s%s%s%s%s%s%s%s%s%s", 
				"GET /vb.htm?videocodec&videocodeccombo&videocodecres HTTP/1.1\r\n",
				"User-Agent: CamViewer for Android\r\n","Accept: */*\r\n",
				"Authorization: Basic ", authorization ,"\r\n",
				"Range: bytes=0-\r\n","Host: ",strHost,"\r\n","Connection: close\r\n","\r\n");
		}
		byte[] buffer1 = new byte[500];
		for (int m=0;m<buffer1.length;m++)
		{
			buffer1[m]=0x00;
		}
		System.arraycopy(strHttpRequest.getBytes(), 0, buffer1, 0, strHttpRequest.getBytes().length);
		return buffer1;
	}	
	
	/**
	 * Builds a vb.htm GET that sets videocodec=1 and videocodeccombo=2, passes codecres as
	 * videocodecres, and adds fixed frame-rate and bit-rate fields. runMultipartLoop sends it
	 * once, with the mode it derived from the camera's reply.
	 */
	private static byte[] buildCodecRequest(String host, String authorization,String codecres) {
		String strHttpRequest = String.format("%s%s%s%s%s%s%s%s%s%s%s%s%s%s", 
				"GET /vb.htm?videocodec=1&videocodeccombo=2&videocodecres=",codecres,
				"&framerate2=2&bitrate2=512&framerate1=0&t=1341462333 HTTP/1.1\r\n",
				"User-Agent: CamViewer for Android\r\n",
				"Accept: */*\r\n",
				"Authorization: Basic ",authorization,"\r\n",
				"Range: bytes=0-\r\n",
				"Host: ",host,
				"\r\n",
				"Connection: close\r\n",
				"\r\n");
		byte[] buffer1 = new byte[500];
		for (int m=0;m<buffer1.length;m++)
		{
			buffer1[m]=0x00;
		}
		System.arraycopy(strHttpRequest.getBytes(), 0, buffer1, 0, strHttpRequest.getBytes().length);
		return buffer1;
	}
	
	/**
	 * Reads the first four bytes as a little-endian int: {0x10,0,0,0} gives 16 and {0,1,0,0} gives
	 * 256. An array shorter than four bytes throws.
	 */
	private static int bytesToInt(byte[] input)
	{    
        int res = 0;    
        for(int i=3;i>=0;i--){    
            res <<= 8;    
            res |= (input[i] & 0xff);    
        }    
        return res;    
    }
	
	/**
	 * Inverse of bytesToInt. Each pass stores the current top byte at index i, from 3 down to 0,
	 * then shifts n left, so 164 becomes {0xA4,0,0,0}.
	 */
	private static byte[] intToBytes(int n) {
		byte[] b = new byte[4];
		for (int i = 3; i >= 0; i--) {
			b[i] = Integer.valueOf(n >>> 24).byteValue();
			n <<= 8;
		}
		return b;
	}
	
	/**
	 * Turns packed RGB24 bytes into opaque ARGB ints, three bytes per pixel, and returns null for
	 * empty input. When the length is not a multiple of three, the leftover one or two bytes
	 * become one extra opaque black pixel. For example, 7 bytes give 3 pixels, and the last is
	 * 0xff000000.
	 */
	private int[] bytesToPixels(byte[] bytes)
	{
		int nTotalBytes = bytes.length;
		if(nTotalBytes ==0) return null;
		
		byte b0,b1,b2;
		int r=0,g=0,b=0;
		int nTotalPixels = 0;
		
		nTotalPixels = nTotalBytes/3;
		if(nTotalBytes % 3 != 0 )
		{
			nTotalPixels++;
		}
		int pixels[] = new int[nTotalPixels];
		
		if(nTotalBytes % 3 == 0)
		{
			for(int pix=0;pix<nTotalPixels;pix++)
			{
				int start = pix * 3;
				b0 = bytes[start++];
				b1 = bytes[start++];
				b2 = bytes[start];
				r = swapNibbles(b0);
				g = swapNibbles(b1);
				b = swapNibbles(b2);
				// For example, bytes 0x10, 0x20, 0x30 give 0xff102030.
				pixels[pix] = 0xff000000 | (r << 16) | (g << 8) | b;

			}
		}else{
			for(int pix=0;pix<nTotalPixels-1;pix++)
			{
				int start = pix * 3;
				b0 = bytes[start++];
				b1 = bytes[start++];
				b2 = bytes[start];
				r = swapNibbles(b0);
				g = swapNibbles(b1);
				b = swapNibbles(b2);
				pixels[pix] = 0xff000000 | (r << 16) | (g << 8) | b;
			}
			pixels[nTotalPixels - 1]=0xff000000;
		}
		
		return pixels;
	}
	
	/**
	 * Stops or allows the loops. On false it closes the streams and socket from the calling
	 * thread, so a worker blocked in a read gets an exception at once instead of waiting for data.
	 * The fields stay set until the worker's closeConnection clears them. Each close has its own
	 * catch, so one failure does not skip the others.
	 */
	public void SetRunning(boolean bRuning)
	{
		bIsRuning = bRuning;
		if(bRuning == false)
		{
			try{
				if(inputStream != null)
					inputStream.close();
			}catch(Exception ex)
			{}
			try{
				if(outputStream != null)
					outputStream.close();
			}catch(Exception ex)
			{}
			try{
				if(socket != null)
					socket.close();
			}catch(Exception ex)
			{}
		}
	}
	/**
	 * Closes and nulls the streams and the socket; a null socket is what makes each loop reconnect
	 * on its next pass. One try covers all three, so if a close throws, the later ones are skipped
	 * and stay non-null until the next call.
	 */
	private void closeConnection(){
		try{
			if(inputStream != null)
			{
				inputStream.close();
				inputStream = null;
			}
			if(outputStream != null)
			{
				outputStream.close();
				outputStream = null;
			}
			if(socket != null)
			{
				socket.close();
				socket = null;
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Same layout as buildStreamRequest except that byte 177 is 2 instead of 1. runRelayLoop uses
	 * it for the native-decode audio connection.
	 */
	private byte[] buildStreamRequestWithFlag(int channelNum,String userName,String password,String deviceId,String sessionId,boolean nativeDecode){
		byte[] buffer = new byte[500];
		for (int m=0;m<buffer.length;m++)
		{
			buffer[m]=0x00;
		}
		int startindex = 0;
		System.arraycopy("3GTX".getBytes(), 0, buffer, startindex, "3GTX".getBytes().length);
		startindex += "3GTX".getBytes().length;
		System.arraycopy("V100".getBytes(), 0, buffer, startindex, "V100".getBytes().length);
		startindex += "V100".getBytes().length;
		System.arraycopy(intToBytes(2), 0, buffer, startindex, 4);
		startindex += 4;
		System.arraycopy(intToBytes(164), 0, buffer, startindex, 4);
		startindex += 4;
		System.arraycopy(userName.getBytes(), 0, buffer, startindex, userName.getBytes().length);
		startindex += 32;
		System.arraycopy(password.getBytes(), 0, buffer, startindex, password.getBytes().length);
		startindex += 32;
		System.arraycopy(sessionId.getBytes(), 0, buffer, startindex, sessionId.getBytes().length);
		startindex += 32;
		System.arraycopy(deviceId.getBytes(), 0, buffer, startindex, deviceId.getBytes().length);
		startindex += 64;
	
		int nMaxChannel = 2;
		System.arraycopy(ByteBuffer.allocate(1).put((byte)nMaxChannel).array(), 0, buffer, startindex, 1);
	    startindex += 1;
	    System.arraycopy(ByteBuffer.allocate(1).put((byte)0x02).array(), 0, buffer, startindex, 1);
	    startindex += 1;
		System.arraycopy(ByteBuffer.allocate(1).put((byte)(channelNum + 1)).array(), 0, buffer, startindex, 1);
		startindex += 1;
		System.arraycopy(ByteBuffer.allocate(1).put((byte)0x00).array(), 0, buffer, startindex, 1);
		return buffer;
	}
	
	/**
	 * Frees the decoder context, frame and picture buffers when a video loop ends, and nulls each
	 * one. The PointerPointer wrappers are only dropped, not freed.
	 */
	private void release(){
		if(codecContext != null)
		{
			avcodec.avcodec_close(codecContext);
			avutil.av_free(codecContext);
			codecContext = null;
		}
		if(frame != null)
		{
			avutil.av_free(frame);
			frame = null;
		}
		if(picture != null)
		{
			avcodec.avpicture_free(picture);
			picture = null;
		}
		
		if(frameDataPointer != null)
		{
			frameDataPointer = null;
		}
		if(picturePointer != null)
		{
			picturePointer = null;
		}
	}
	
	/**
	 * Sets the decoder to the SPS size and makes the output picture the same size, so scaling
	 * converts colour only. It then rebuilds the scaler for that size.
	 */
	private void applyResolution(int newWidth, int newHeight){
		codecContext.width(newWidth);
		codecContext.height(newHeight);
		picWidth = codecContext.width();
		picHeight = codecContext.height();
		
		this.rebuildScaler();
	}
	
	/**
	 * Frees the old RGB24 picture buffers and scaler, then allocates new ones for picWidth ×
	 * picHeight, reading from the decoder's current YUV420P size. It must run again whenever
	 * codecContext's size changes, because an SwsContext is fixed to the sizes it was created
	 * with.
	 */
	private void rebuildScaler() {
		if (this.picture != null) {
			avcodec.avpicture_free(this.picture);
		}
		if (this.scaleContext != null) {
			swscale.sws_freeContext(this.scaleContext);
		}
		avcodec.avpicture_alloc(this.picture,avutil.AV_PIX_FMT_RGB24,picWidth, picHeight);
		this.scaleContext = swscale.sws_getContext(this.codecContext.width(), this.codecContext.height(),avutil.AV_PIX_FMT_YUV420P,
						this.picWidth,this.picHeight,avutil.AV_PIX_FMT_RGB24,swscale.SWS_FAST_BILINEAR, (swscale.SwsFilter) null,(swscale.SwsFilter) null, (double[]) null);
	}

	/**
	 * Decodes one H.264 payload and returns the scaled frame as ARGB ints, or null if the
	 * conversion throws.
	 */
	private int[] decodeVideoFrame(byte[] data, int length)
	{
		BytePointer pData = new BytePointer(data);
		avcodec.AVPacket packet = new avcodec.AVPacket();
		avcodec.av_init_packet(packet);
		packet.data(pData);
		packet.size(length);
		int[] frameFinished = new int[1];
		int nProcessed = 0;
        // Decoding repeats on the rest of the packet. Each call consumes nLen bytes, and the
        // packet shrinks while its data pointer moves forward. For example, 5000 bytes consumed as
        // 3000 and then 2000 ends the loop; a result of 0 or less stops it early.
        while (packet.size() > 0)
        {
        	int nLen = avcodec.avcodec_decode_video2(codecContext, frame, frameFinished, packet);
            if (nLen <= 0)
            {
                break;
            }
            nProcessed += nLen;
            packet.size(packet.size()-nLen);
            packet.data(pData.position(nProcessed));
        }
        int[] pixelsData = null;
		// frameFinished is not checked, so the frame is scaled with whatever the decoder left in
		// it.
		try{
	        int height = codecContext.height();
	        swscale.sws_scale(this.scaleContext, 
	                this.frameDataPointer, 
	                this.frame.linesize(), 0, height, 
	                this.picturePointer, 
	                this.picture.linesize());
	        // The row stride linesize(0) sets the byte count. With no row padding, a 352×288 image
	        // gives 1056 × 288 = 304128 bytes, which is 101376 pixels; any padding bytes become
	        // extra pixels.
	        int nBytes = this.picture.linesize(0)* height;
	        byte[] rawData = new byte[nBytes];
	        this.picture.data(0).get(rawData, 0, nBytes);
	        pixelsData = this.bytesToPixels(rawData);
	        System.gc();
		} catch (Exception e) {
			e.getStackTrace();	
			System.out.println(e.getMessage());
		}
        return pixelsData;
	}
	
	/**
	 * Reads the relay's framed video stream until bIsRuning is false, then closes the connection
	 * and frees the decoder. Each pass does one step: state 2 hunts for the "3GTSV100" marker, 101
	 * reads a header and its payload, and any other state closes the connection and waits a second
	 * so the next pass reconnects.
	 */
	private void runVideoStream(String relayHost,int relayPort,int channelNum,String deviceId){
		byte[] head = new byte[8];
		byte[] buffer1 = new byte[1];
		byte[] dataLen = new byte[4];
		byte[] reserve= new byte[50];
		byte[] head_option = new byte[1];
		int iOldSequence = 0;
		int videoWidth = 0;
		int videoHeight = 0;
		while(bIsRuning)
		{
			try{
				if(socket == null)
				{
					// The scaler is rebuilt on every connect, before the new size is known.
					// picWidth and picHeight keep whatever applyResolution last set.
					rebuildScaler();
					state = 2;
					socket = new Socket(relayHost, relayPort);
					inputStream = socket.getInputStream();
					outputStream = socket.getOutputStream();
					// The session id is the user name, a dash and the last eight digits of the
					// current time in seconds. For example, a time of 12345678901 gives
					// name-45678901.
					String streamId = String.valueOf(System.currentTimeMillis()/1000);
					if(streamId.length()>8)
					{
						streamId = streamId.substring(streamId.length()-8);
					}
					streamId = userName + "-" + streamId;
					byte[] streamRequest = buildStreamRequest(channelNum,userName,psw,deviceId,streamId);
					outputStream.write(streamRequest);
				}
				switch(state)
				{
					case 2:
						{
							// slide the last 8 bytes until the frame magic is seen
							int result = inputStream.read(buffer1, 0, 1);
							// A read of 0 bytes leaves the window unchanged; only end of stream
							// (-1) moves to state 100.
							if(result == 1)
							{
								for(int hi = 0;hi<head.length-1;hi++)
								{
									head[hi] = head[hi+1];
								}
								head[head.length-1]=buffer1[0];
								if(Arrays.equals(head, "3GTSV100".getBytes()))
								{
									state = 101;
								}
							}else if(result<0)
							{
								state=100;
							}
						}
						break;
					case 101:
						{
							int result = -1;
							// After the marker come 28 header bytes: a 4-byte little-endian
							// sequence number, 4 skipped bytes, the 4-byte payload length, and 16
							// bytes kept in reserve. In reserve, byte 4 is the frame type ('V' or
							// 'A') and byte 13 switches sequence checking on.
							result = readFully(inputStream, dataLen, 4);
							if(result < 0)
							{
								state = 100;
								break;
							}
							int iSequence = bytesToInt(dataLen);
							result = readFully(inputStream, reserve, 4);
							if(result < 0)
							{
								state = 100;
								break;
							}
							result = readFully(inputStream, dataLen, 4);
							if(result < 0)
							{
								state = 100;
								break;
							}
							int dataLength = bytesToInt(dataLen);
							result = readFully(inputStream, reserve, 16);
							if(result < 0)
							{
								state = 100;
								break;
							}
							head_option[0] = reserve[4];
							if(head_option[0] == 0x56){
								Log.i("TAG", "isVideo");
							}else if(head_option[0]==0x41){
								Log.i("TAG", "isAudio");
							}
							// When byte 13 is 3 and the sequence is not exactly one past the last
							// one recorded, the payload is not read. The hunt resumes and scans
							// through the unread payload for the next marker, and iOldSequence is
							// not updated on this path.
							if(reserve[13] == 3 ){
								if(iSequence!=iOldSequence+1){
									state = 2;
									break;
								}
							}
							try
							{
								// Reading into a zero-length array makes readPayload allocate only
								// as bytes arrive. A length of 0 returns an empty array, and that
								// frame is skipped below.
								byte[] jpgData = readPayload(inputStream, new byte[0], dataLength);
								if(jpgData == null)
								{
									state = 100;
									break;
								}
								int bufferBytesRead = dataLength;
								if(bufferBytesRead > 0 && bufferBytesRead == dataLength)
								{
									// The first SPS seen sizes the decoder; width and height are
									// (minus1 + 1) × 16. For example, pic_width_in_mbs_minus1 =
									// 119 and pic_height_in_map_units_minus1 = 67 give 1920 ×
									// 1088, which the next check trims to 1920 × 1080.
									if(!sizeReported){
										ByteBuffer nalBuffer = H264Utils.nextNALUnit(ByteBuffer.wrap(jpgData));
										if(nalBuffer != null && NALUnit.read(nalBuffer).type.getValue() == 7) // Nal unit type 7 is how SPS is represented
										{
											SeqParameterSet sps = SeqParameterSet.read(nalBuffer);
											videoWidth = (sps.pic_width_in_mbs_minus1 + 1)<<4;
											videoHeight = (sps.pic_height_in_map_units_minus1 + 1)<<4;
										}
										if (videoWidth > 0 && videoHeight > 0)
										{
											if(videoWidth == 1920 && videoHeight > 1080){
												videoHeight =1080;
											}
											applyResolution(videoWidth, videoHeight);
											resolution[0] = "Y";
											resolution[1] = String.valueOf(videoWidth);
											resolution[2] = String.valueOf(videoHeight);
											sizeReported = true;
											Thread.sleep(100);
										}
									}
									// Polls every 5 ms until the consumer sets bIsOutputImageData,
									// then decodes this one payload and delivers it with the
									// current time. Nothing more is read from the socket
									// meanwhile, so the consumer paces the stream.
									while(bIsRuning)
									{
										if(bIsOutputImageData)
										{
											int[] intData = decodeVideoFrame(jpgData, bufferBytesRead);
											if(intData!=null){
												callBack.setImageDataIsReady(intData, true);
											}
											Date date = new Date();
											callBack.setVideoTime(date.getTime());
											bIsOutputImageData = false;
											break;
										}
										Thread.sleep(5);
									}
								}
								state = 2;
							}
							finally
							{
								// finally runs on every exit from the try, including the breaks at
								// end of stream. The sequence number of any frame whose payload
								// read was attempted therefore becomes the reference for the next
								// check.
								iOldSequence = iSequence;
							}
						}
						break;
					default:
						{
							closeConnection();
							try{
								Thread.sleep(1000);
							}catch(Exception exx)
							{
							}
						}
						break;
				}
			}catch(Exception ex){
				System.out.println("runVDVR 100:" + ex.getMessage());
				closeConnection();
				try{
					Thread.sleep(1000);
				}catch(Exception exx)
				{
					
				}
			}
		}
		closeConnection();
		release();
	}
	
	/**
	 * Reads an HTTP multipart H.264 stream for viewtype 2. On its first connection it also asks
	 * the camera for its codec settings, turns them into a resolution mode, and later sends that
	 * mode back before requesting the stream. States are 301 for response headers, 302 for waiting
	 * on a boundary line, 303 for part headers and 304 for the part body. Any other state closes
	 * the connection, and the next pass reconnects at once.
	 */
	private void runMultipartLoop(String relayHost,int relayPort,int channelNum,String authorization){
		// The SPS marker is a four-byte start code followed by NAL header 0x67, whose low five
		// bits give type 7.
		byte[] spsNalUnit = new byte[5];
		spsNalUnit[0] = 0;
		spsNalUnit[1] = 0;
		spsNalUnit[2] = 0;
		spsNalUnit[3] = 1;
		spsNalUnit[4] = 0x67;
		int result = -1;
		byte[] buffer1 = new byte[1024];
		String boundaryStr = "";
		byte[] jpgData =  new byte[1024 * 128];
		int bufferSize = 1024 * 128;
		byte[] headData = new byte[5];
		// Mode sent in the videocodecres field. It starts at 1 and is replaced once the camera's
		// settings have been parsed.
		String mode = "1";
		int dataLen = 0;
		boolean bFirstLoad = true;
		boolean bCodecSent = false;
		boolean bFoundSps = false;
		boolean bIsH264 = false;
		int videoWidth=0,videoHeight=0;
		String[] paramArray = new String[3];
		while(bIsRuning)
		{
			try
			{
				if(socket ==null)
				{
					// bFirstLoad, bCodecSent and mode survive reconnects; the boundary and
					// bFoundSps are per connection.
					state = 301;
					boundaryStr = "";
					bFoundSps = false;
					socket = new Socket();
					socket.connect(new InetSocketAddress(relayHost, relayPort), 3000);
					inputStream = socket.getInputStream();
					outputStream = socket.getOutputStream();
					// The first connection sends the settings query. The first reconnect after the
					// settings are parsed sends the codec request instead, only once. Every
					// connection then sends the stream request.
					if(bFirstLoad)
					{
						outputStream.write(buildHttpRequest(relayHost, authorization, 0));
					}else if(!bCodecSent)
					{
						outputStream.write(buildCodecRequest(relayHost, authorization, mode));
						bCodecSent = true;
					}
					outputStream.write(buildHttpRequest(relayHost, authorization, 1));
				}
				switch(state)
				{
					case 301:
						{
							result = readLine(inputStream,buffer1,1024);
							if(result >0)
							{
								String strResponse = new String(buffer1);
								if(bFirstLoad)
								{
									// A 401 reply stops the thread for good by clearing bIsRuning.
									if(strResponse.indexOf("HTTP/1.1 401 Unauthorized") >=0) {
										state = 100;
										bIsRuning = false;
										break;
									}	

									// Each setting is cut from a fixed offset up to the line end.
									// The three values may arrive on any lines of the reply, and
									// parsing switches to the stream headers only once all three
									// are set.
									if(strResponse.indexOf("videocodec=")>0)
									{
										paramArray[0] = strResponse.substring(14,result);
									}else if(strResponse.indexOf("videocodeccombo=")>0)
									{
										paramArray[1] = strResponse.substring(19,result);
									}else if(strResponse.indexOf("videocodecres=")>0)
									{
										paramArray[2] = strResponse.substring(17,result); 
									}

									if(paramArray[0] !=null && paramArray[1] != null && paramArray[2] !=null)
									{
										// map the camera's codec settings to the stream resolution mode
										int n_videocodecres = Integer.parseInt(paramArray[2]);
										// For example, videocodec 1 with videocodeccombo 2 and
										// videocodecres 4 gives mode 5, and videocodec 0 with
										// combo 0 and res 2 gives 1. An unknown videocodec keeps
										// the current mode, and a res not listed in its case is
										// sent unchanged. A non-numeric value throws, and the
										// connection is reopened.
										int n_videocodec = Integer.parseInt(paramArray[0]);
										if(n_videocodec == 0)
										{
											int n_videocodeccombo = Integer.parseInt(paramArray[1]);
											switch(n_videocodeccombo)
											{
												case 0:
												case 1:
													if(n_videocodecres==0 || n_videocodecres == 1 || n_videocodecres==2 || n_videocodecres==4){
														n_videocodecres = 1;
													}else if(n_videocodecres==3){
														n_videocodecres = 5;
													}
													break;
												case 2:
													n_videocodecres = 1;
													break;
											}
										}else if(n_videocodec == 1){
											int n_videocodeccombo = Integer.parseInt(paramArray[1]);
											switch(n_videocodeccombo)
											{
												case 0:
												case 1:
												case 4:
													n_videocodecres = 1;
													break;
												case 2:
													if(n_videocodecres==0 || n_videocodecres == 1 || n_videocodecres==2) n_videocodecres = 1;
													else if(n_videocodecres==3 || n_videocodecres == 4 || n_videocodecres==5) n_videocodecres = 5;
													break;
												case 3:
													if(n_videocodecres==0 || n_videocodecres == 1 || n_videocodecres==2) n_videocodecres = 1;
													else if(n_videocodecres==3) n_videocodecres = 5;
													break;
											}
										}else if(n_videocodec == 2){
											n_videocodecres = 1;
										}else{
											n_videocodecres = Integer.parseInt(mode);
										}
										mode = String.valueOf(n_videocodecres);
										bFirstLoad = false;
									}
								}else{
									// Once the settings are known, each header line is checked for
									// boundary=. The rest of that line is the boundary, and an
									// empty boundary counts as an error.
									int boundIndex = strResponse.indexOf("boundary=");
									if(boundIndex >=0)
									{
										boundaryStr = strResponse.substring(boundIndex + "boundary=".length(),result);
										if(boundaryStr.length()>0)
										{
											state = 302;
										}else{
											state = 100;
										}
									}
								}
							}else if(result <0)
							{
								state = 100;
							}
						}
						break;
					case 302:
						{
							result = readLine(inputStream,buffer1,1024);
							if(result >0)
							{
								String strBoundary = new String(buffer1);
								// Any line containing the boundary text starts a part; other
								// lines, such as leftover body bytes, are skipped.
								if(strBoundary.indexOf(boundaryStr)>=0)
								{
									state = 303;
								}
							}else if(result<0){
								state = 100;
							}
						}
						break;
					case 303:
						{
							// Part headers are read until a blank line or end of stream. A part
							// without a positive Content-Length goes back to waiting for a
							// boundary, and only a Content-Type mentioning h264 lets the part be
							// decoded.
							dataLen = 0;
							bIsH264 = false;
							while(true)
							{
								result = readLine(inputStream,buffer1,1024);
								if(result <=0)
								{
									if(dataLen <= 0)
									{
										state = 302;
									}else{
										state = 304;
									}
									break;
								}
								String log_str = new String(buffer1);
								if(log_str.indexOf("Content-Type: ") >=0 && log_str.indexOf("h264") >= 0)
								{
									bIsH264 = true;
								}
								int pos_length = log_str.indexOf("Content-Length: ");
								if(pos_length >=0)
								{
									int start = pos_length + "Content-Length: ".length();
									// trim removes the spaces and the zero bytes that readLine
									// left after the line, so parseInt sees only the digits.
									dataLen = Integer.parseInt(log_str.substring(start).trim());
								}
							}
						}
						break;
					case 304:
						{
							// jpgData is reused between parts and only grows. For example, a
							// 204800-byte part enlarges it from 131072 once, and later smaller
							// parts fit.
							byte[] payload = readPayload(inputStream, jpgData, dataLen);
							if(payload == null)
							{
								state = 100;
								break;
							}
							jpgData = payload;
							bufferSize = jpgData.length;
							int bufferBytesRead = dataLen;
							if(bufferBytesRead >0 && bufferBytesRead == dataLen)
							{
								// The first five bytes decide whether this part starts with an
								// SPS. Decoding starts only after such a part has been seen on the
								// current connection, because bFoundSps is reset on each
								// reconnect.
								for(int index=0;index<headData.length;index++)
								{
									headData[index] = jpgData[index];
								}
								if(Arrays.equals(spsNalUnit, headData))
								{
									bFoundSps = true;
								}
								if(!sizeReported)
								{
									ByteBuffer nalBuffer = H264Utils.nextNALUnit(ByteBuffer.wrap(jpgData));
									if(nalBuffer != null && NALUnit.read(nalBuffer).type.getValue() == 7) // Nal unit type 7 is how SPS is represented
									{
										SeqParameterSet sps = SeqParameterSet.read(nalBuffer);
										videoWidth = (sps.pic_width_in_mbs_minus1 + 1)<<4;
										videoHeight = (sps.pic_height_in_map_units_minus1 + 1)<<4;
									}
									if (videoWidth > 0 && videoHeight > 0)
									{
										applyResolution(videoWidth, videoHeight);
										resolution[0] = "Y";
										resolution[1] = String.valueOf(videoWidth);
										resolution[2] = String.valueOf(videoHeight);
										sizeReported = true;
										Thread.sleep(100);
									}
								}
								if(bIsH264 && bFoundSps)
								{
									while(bIsRuning)
									{
										if(bIsOutputImageData)
										{
											callBack.setImageDataIsReady(decodeVideoFrame(jpgData, bufferBytesRead), true);
											bIsOutputImageData = false;
											break;
										}
										Thread.sleep(5);
									}
								}
							}
							state = 302;
						}
						break;
					default:
						closeConnection();
						break;
				}
			}catch(Exception ex)
			{
				ex.printStackTrace();
				closeConnection();
			}
		}
		closeConnection();
		release();
	}

	/**
	 * Reads an HTTP multipart stream for one channel (viewtype 3), using the same steps as
	 * runMultipartLoop but numbered 401 to 404. It starts on the /videocif sub stream; if reading
	 * the response hits end of stream, it moves once to the /video full stream. A part is decoded
	 * only when its Content-Type names image or video, an SPS part has been seen, and the size has
	 * been parsed.
	 */
	private void runJpegLoop(String relayHost,int relayPort,int channelNum,String authorization){
		byte[] spsNalUnit = new byte[5];
		spsNalUnit[0] = 0;
		spsNalUnit[1] = 0;
		spsNalUnit[2] = 0;
		spsNalUnit[3] = 1;
		spsNalUnit[4] = 0x67;
		int result = -1;
		byte[] buffer1 = new byte[1024];
		String boundaryStr = "";
		byte[] jpgData =  new byte[1024 * 128];
		int bufferSize = 1024 * 128;
		byte[] headData = new byte[5];
		int dataLen = 0;
		boolean bFullStream = false;
		boolean bWaitBeforeRetry = false;
		boolean bResolutionParsed = false;
		boolean bStreamSwitched = false;
		boolean bHavePictures = false;
		boolean bFoundSps = false;
		int videoWidth = 0;
		int videoHeight = 0;
		while(bIsRuning)
		{
			try
			{
				if(socket ==null)
				{
					// These flags reset on each connect, while bFullStream, bStreamSwitched and
					// bWaitBeforeRetry carry over between connections.
					state = 401;
					boundaryStr = "";
					bResolutionParsed = false;
					bFoundSps = false;
					socket = new Socket();
					socket.connect(new InetSocketAddress(relayHost, relayPort), 3000);
					inputStream = socket.getInputStream();
					outputStream = socket.getOutputStream();
					// bFullStream selects nType 0 (/video<channel>.m4v); otherwise nType 1
					// (/videocif<channel>.m4v) is sent.
					byte[] request = bFullStream ? InitRequest_NVRTI(channelNum, relayHost, authorization, 0)
							: InitRequest_NVRTI(channelNum, relayHost, authorization, 1);
					outputStream.write(request);
				}
				
				switch(state)
				{
					case 401:
						{
							result = readLine(inputStream,buffer1,1024);
							if(result >0)
							{
								String strBoundary = new String(buffer1);
								int boundIndex = strBoundary.indexOf("boundary=");
								// A 401 reply clears bIsRuning, so the loop ends after this pass.
								if(strBoundary.indexOf("HTTP/1.1 401 Unauthorized") >=0)
								{
									state = 100;
									bIsRuning = false;
									break;
								}
								if(boundIndex >=0)
								{
									int start = boundIndex + "boundary=".length();
									boundaryStr = strBoundary.substring(start);
									if(boundaryStr.length()>0)
									{
										state = 402;
									}else {
										state = 100;
									}
								}
							}else if(result <0){
								// first failure: retry once with the full stream
								if(!bFullStream)
								{
									bFullStream = true;
									bWaitBeforeRetry = true;
								}
								state = 100;
							}
						}
						break;
					case 402:
						{
							result = readLine(inputStream,buffer1,1024);
							if(result >0)
							{
								String startStr = new String(buffer1);
								if(startStr.indexOf(boundaryStr) >=0)
								{
									state = 403;
								}
							}else if(result<0){
								state = 100;
							}
						}
						break;
					case 403:
						{
							dataLen = 0;
							bHavePictures = false;
							while(true)
							{
								result = readLine(inputStream,buffer1,1024);
								if(result <=0)
								{
									// While a retry is pending, the end of the first part's
									// headers closes the connection instead of reading the body,
									// so the new request takes effect.
									if(bWaitBeforeRetry)
									{
										state = 100;
									}else if(dataLen <=0)
									{
										state = 402;
									}else{
										state = 404;
									}
									break;
								}
								String log_str = new String(buffer1);
								// A Content-Type naming image or video marks the part for display.
								// A later line mentioning audio clears the mark, so the last
								// matching line wins.
								if(log_str.indexOf("Content-Type: ") >=0 && (log_str.indexOf("image")>=0 || log_str.indexOf("video")>=0))
								{
									bHavePictures = true;
								}else if(log_str.indexOf("audio") >=0)
								{
									bHavePictures = false;
								}							
								int pos_length = log_str.indexOf("Content-Length: ");
								if(pos_length >=0)
								{
									int start = pos_length + "Content-Length: ".length();
									dataLen = Integer.parseInt(log_str.substring(start).trim());
								}
							}
						}
						break;
					case 404:
						{
							byte[] payload = readPayload(inputStream, jpgData, dataLen);
							if(payload == null)
							{
								state = 100;
								break;
							}
							jpgData = payload;
							bufferSize = jpgData.length;
							int bufferBytesRead = dataLen;
							// jpgData starts at 128 KB and never shrinks, so this five-byte copy
							// stays in bounds even for shorter parts.
							for(int m = 0;m<headData.length;m++)
							{
								headData[m] = jpgData[m];
							}
							if(bufferBytesRead >0 && bufferBytesRead == dataLen)
							{
								if(Arrays.equals(spsNalUnit, headData))
								{
									bFoundSps = true;
								}
								if(!bResolutionParsed)
								{
									ByteBuffer nalBuffer = H264Utils.nextNALUnit(ByteBuffer.wrap(jpgData));
									if(nalBuffer != null && NALUnit.read(nalBuffer).type.getValue() == 7) // Nal unit type 7 is how SPS is represented
									{
										SeqParameterSet sps = SeqParameterSet.read(nalBuffer);
										videoWidth = (sps.pic_width_in_mbs_minus1 + 1)<<4;
										videoHeight = (sps.pic_height_in_map_units_minus1 + 1)<<4;
										if (videoWidth == 0 || videoHeight == 0)
										{
											state = 100;
											break;
										}
									}
									if (videoWidth > 0 && videoHeight > 0)
									{
										applyResolution(videoWidth, videoHeight);
										
										// first stream wider than 640: restart once on the sub stream
										if(videoWidth>640 && !bStreamSwitched)
										{
											// This break leaves the switch with state still 404.
											// The retry flag then makes the next part-header pass
											// close the connection, and the reconnect sends the
											// sub-stream request.
											bFullStream = false;
											bWaitBeforeRetry = true;
											bResolutionParsed = false;
											bStreamSwitched = true;
											break;
										}
										resolution[0] = "Y";
										resolution[1] = String.valueOf(videoWidth);
										resolution[2] = String.valueOf(videoHeight);
										sizeReported = true;
										bResolutionParsed = true;
										Thread.sleep(100);
									}
								}
								if(bHavePictures && bFoundSps && bResolutionParsed)
								{
									while(bIsRuning)
									{
										if(bIsOutputImageData)
										{
											callBack.setImageDataIsReady(decodeVideoFrame(jpgData, bufferBytesRead), true);
											bIsOutputImageData = false;
											break;
										}
										Thread.sleep(5);
									}
								}
							}
							state = 402;
						}
						break;
					default:
						{
							// Closes the connection and waits 2 s, plus 100 ms once when a retry
							// was scheduled. The flag is cleared here, so later failures wait only
							// the 2 s.
							closeConnection();
							try{
								if(bWaitBeforeRetry)
								{
									Thread.sleep(100);
									bWaitBeforeRetry = false;
								}
								Thread.sleep(2000);
							}catch(Exception exx)
							{
								exx.printStackTrace();
							}
						}
						break;
				}
			}catch(Exception ex)
			{
				ex.printStackTrace();
				closeConnection();
				try{
					Thread.sleep(2 * 1000);
				}catch(Exception exx)
				{
					exx.printStackTrace();
				}
			}
		}
		closeConnection();
		release();
	}
	
	/**
	 * Runs the loop chosen by viewtype: "1" for the relay lookup, "2" for runMultipartLoop and "3"
	 * for runJpegLoop; any other value ends the thread at once. The thread ends when the chosen
	 * loop returns, which happens once bIsRuning is cleared.
	 */
	@Override
	public void run() {
		if(viewtype.equals("1"))
		{
			System.out.println(vehicleId+" run~~");
			runRelayLoop();
		}
		if(viewtype.equals("2"))
			runMultipartLoop(serverHost, port, channel, authorization);
		if(viewtype.equals("3"))
			runJpegLoop(serverHost, port, channel, authorization);
	}
	

	private void runRelayLoop(){
		while(bIsRuning){
			// Cleared before each lookup so that each new relay session reports its size again.
			sizeReported = false;
			VEHICLE_Srv VS = new VEHICLE_Srv(serverHost, String.valueOf(port),userName,psw);	
			if( VS.runVDVR_GetRelaySrvAddr(vehicleId, channel))
			{
				String relayHost = VS.getrelayHost();
				int relayPort = VS.getrelayPort();
				if(relayHost != null && !relayHost.equals("")&&!relayHost.equals("127.0.0.1")&&!relayHost.equalsIgnoreCase("LOCALHOST"))
				{
					if(!nativeDecode) {
						System.out.println(vehicleId+" runVDVR~~");
						runVideoStream(relayHost, relayPort, channel, vehicleId);
					} else {
						// native mode: only the audio frames of the relay stream are decoded here
						int channelNum = channel;
						int headerLength = 36;
						byte[] header = new byte[headerLength];
						byte[] head = new byte[8];
						byte[] sequenceBytes = new byte[4];
						byte[] dwFrameSize_int = new byte[4];
						byte[] dwFrameSize_int2 = new byte[4];
						byte[] frameType = new byte[1];
						byte[] audioFormat = new byte[1];
						byte[] jpgData = new byte[1];
						int B_length = 1;
						int iFrameSize = 0;
						int result = -1;
						boolean bFirstLoadedAudio = false;
						boolean bIsAAC = false;
						nativefaadAudio AACaudioCodec=null;
						G711UCodec audioCodec=null;
						G711ACodec audioCodec_G711A = null;
						nativeG726Audio playEngine = null;
						int audioType=0;
						short[] tmpStrs = new short[2048];
						while(bIsRuning){
							try
							{
								if(socket == null)
								{
									state = 2;
									socket = new Socket();
									// The connect timeout here is 30 s, against 3 s in the HTTP
									// loops.
									socket.connect(new InetSocketAddress(relayHost, relayPort), 30* 1000);
									inputStream = socket.getInputStream();
									outputStream = socket.getOutputStream();
									String streamId = String.valueOf(System.currentTimeMillis()/1000);
									if(streamId.length()>8)
									{
										streamId = streamId.substring(streamId.length()-8);
									}
									streamId = userName + "-" + streamId;
									byte[] buffer = buildStreamRequestWithFlag(channelNum,userName,psw,vehicleId,streamId,true);
									outputStream.write(buffer);
									
									// The 16 bytes that follow the request are read and discarded
									// before frame headers are parsed.
									byte[] bufferHead = new byte[16];
									result =  readFully(inputStream, bufferHead, 16); 
								}
								switch(state)
								{
									case 2:
										{
											// Each frame starts with a 36-byte header read in one
											// go: bytes 0–7 hold the marker, 8–11 a sequence
											// number, 16–19 the little-endian payload size, 24 the
											// frame type and 25 the audio format. There is no
											// byte-by-byte search here, so a header without the
											// marker closes the connection.
											result = readFully(inputStream, header, headerLength);
											for(int hi = 0;hi<head.length;hi++)
											{
												head[hi] = header[hi];
											}
											for(int i = 0;i<4;i++)
											{
												sequenceBytes[i] = header[8 + i];
											}
											for(int i = 0;i<4;i++)
											{
												dwFrameSize_int[i] = header[12 + i];
											}
											for(int i = 0;i<4;i++){
												dwFrameSize_int2[i]=header[16 + i];
											}
											iFrameSize = bytesToInt(dwFrameSize_int2);
											frameType[0] = header[24];
											audioFormat[0] = header[25];	
											if(result ==headerLength){
												if(new String(head).equals("3GTSV100")){ 
													state = 101;
													// The audio format is chosen once, from the first
													// audio frame: 0x08 selects the AAC path, 0x03 a
													// nativeG726Audio decoder, 0x05 G711UCodec and 0x06
													// G711ACodec. Any other format sets
													// bFirstLoadedAudio without a decoder, so no audio
													// is delivered.
													if(bFirstLoadedAudio == false && frameType[0] == 'A'){
														if(audioFormat[0]==0x08) audioType=8;
														else if(audioFormat[0]==0x03) {
															audioType=3;
															if(playEngine == null)
															{
																playEngine = new nativeG726Audio();
																playEngine.nativeInitAudioG726Decoder();
															}
														}else if(audioFormat[0]==0x05){
															audioType=5;
															if(audioCodec == null)	
																audioCodec = new G711UCodec();	
														}else if(audioFormat[0]==0x06){
															audioType=6;
															if(audioCodec_G711A ==null)
																audioCodec_G711A = new G711ACodec();
														}
														bFirstLoadedAudio = true;
													}
												}else{
													state = 100;
												}
											}else if(result < 0){
												state = 100;
											}
										}
										break;
									case 101:
										{
											// Every payload is read to keep the stream aligned,
											// but only audio frames are decoded. Video frames are
											// dropped, and zero-size frames go straight back to
											// reading the next header.
											if(iFrameSize > 0)
											{
												byte[] payload = readPayload(inputStream, jpgData, iFrameSize);
												if(payload == null)
												{
													state = 100;
													iFrameSize = 0;
													break;
												}
												jpgData = payload;
												B_length = jpgData.length;
												int bufferBytesRead = iFrameSize;
												if(bFirstLoadedAudio && bufferBytesRead >0 && bufferBytesRead == iFrameSize && new String(frameType).equals("A")){
													byte[] audioData = new byte[iFrameSize];
													if(iFrameSize == 996)
													{
														// 996-byte frames carry two 480-byte blocks
														System.arraycopy(jpgData, 4, audioData, 0, 480);
														// For a 996-byte frame, bytes 4–483 and 500–979 fill
														// the first 960 bytes of audioData; the rest stays
														// zero and is still passed with length 996.
														System.arraycopy(jpgData, 500, audioData, 480, 480);
													}else{
														System.arraycopy(jpgData, 0, audioData, 0, iFrameSize);
													}
													switch(audioType){
													case 3:
														// The three-slot resolution array also carries the
														// audio report: "Y" and 8000 in both number slots
														// for types 3, 5 and 6, and 16000 for type 8.
														resolution[0] = "Y";
														resolution[1] = "8000";
														resolution[2] = "8000";
														if(playEngine != null){
															// The G.726 decoder writes into the shared
															// 2048-short tmpStrs and returns the sample count.
															// Only that many samples are converted, at two bytes
															// each.
															int iSamples = playEngine.nativeDoAudioG72632Decode(audioData, iFrameSize, tmpStrs);
															while(bIsRuning){
																if(bIsOutputAudioData){
																	callBack.setAudioDataIsReady(shortsToBytes(Arrays.copyOf(tmpStrs, iSamples)), true);
																	bIsOutputAudioData = false;
																	break;
																}
																Thread.sleep(10);
															}
														}
														break;
													case 5:
														resolution[0] = "Y";
														resolution[1] = "8000";
														resolution[2] = "8000";
														if(audioCodec != null){
															// pcmData holds one sample per input byte, so a
															// 160-byte frame becomes 160 samples and then 320
															// PCM bytes.
															short[] pcmData = new short[iFrameSize];
															audioCodec.decode(pcmData, audioData, iFrameSize, 0);
															while(bIsRuning){
																if(bIsOutputAudioData){
																	callBack.setAudioDataIsReady(shortsToBytes(pcmData), true);
																	bIsOutputAudioData = false;
																	break;
																}
																Thread.sleep(10);
															}
														}
														break;
													case 6:
														resolution[0] = "Y";
														resolution[1] = "8000";
														resolution[2] = "8000";
														if(audioCodec_G711A != null){
															short[] pcmData = new short[iFrameSize];
															audioCodec_G711A.decode(pcmData, audioData, iFrameSize, 0);
															while(bIsRuning){
																if(bIsOutputAudioData){
																	callBack.setAudioDataIsReady(shortsToBytes(pcmData), true);
																	bIsOutputAudioData = false;
																	break;
																}
																Thread.sleep(10);
															}
														}
														break;
													case 8:
														resolution[0] = "Y";
														resolution[1] = "16000";
														resolution[2] = "16000";	
														if (!bIsAAC){
															// look for an ADTS sync word
															for(int i1=0;i1 + 1<iFrameSize;i1++){
																// -1 is the byte 0xFF, and the next byte must have
																// its high four bits set. Once found, bIsAAC stays
																// true for the rest of this loop.
																if (audioData[i1] == -1 && (audioData[i1 + 1] & 0xf0) == 0xf0){
																	bIsAAC = true;
																	break;
																}
															}
														}
														if (bIsAAC){
															if (AACaudioCodec == null)
															{
																AACaudioCodec=new nativefaadAudio();
																// The decoder is initialised from the first AAC
																// frame. A negative result closes it and clears
																// bIsAAC, so the next frame searches and initialises
																// again.
																if (AACaudioCodec.nativeAACInit(audioData, iFrameSize)<0){
																	AACaudioCodec.nativeAACClose();
																	AACaudioCodec = null;
																	bIsAAC = false;
																}
															}
															if (AACaudioCodec != null){
																// Decoded PCM bytes go to the callback as returned;
																// a null or empty result is dropped.
																byte[] pcmData = AACaudioCodec.nativeAACDecode(audioData, iFrameSize);
																if (pcmData != null && pcmData.length > 0){
																	while (this.bIsRuning){
																		if (this.bIsOutputAudioData){
																			callBack.setAudioDataIsReady(pcmData, true);
																			bIsOutputAudioData = false;
																			break;
																		}
																		Thread.sleep(10);
																	}
																}
															}
														}
														break;
													}
												}
											}
											// Resetting iFrameSize means a payload is read only
											// for the header just parsed.
											state = 2;
											iFrameSize = 0;
										}
										break;
									default:
										{
											closeConnection();
											try{
												Thread.sleep(1000);
											}catch(Exception exx)
											{
											}
										}
										break;
								}
							}catch(SocketException ex){
								closeConnection();
							}catch(Exception ex){
								ex.printStackTrace();
								closeConnection();
								try{
									Thread.sleep(1000);
								}catch(Exception exx)
								{
									
								}
							}
						}
						
						closeConnection();
						// The AAC decoder, if one was created, is closed once the loop stops.
						if (AACaudioCodec != null){
							AACaudioCodec.nativeAACClose();
						}
					}
				}else{
					System.out.println("vehicleDecode 001:" + serverHost + "," + vehicleId + "," + relayHost + "," + relayPort);
				}
			}else{
				try{
					Thread.sleep(1000);
				}catch(Exception ex)
				{
					
				}
			}
		}
	}
	
	/**
	 * Called by the consumer when it can take one audio buffer; the worker clears the flag after
	 * its next delivery.
	 */
	public void setbIsOutputAudioData(boolean output) {
		bIsOutputAudioData = output;
	}
	

	/**
	 * Called by the consumer when it can take one image; the worker clears the flag after its next
	 * delivery.
	 */
	public void setbIsOutputImageData(boolean output) {
		bIsOutputImageData = output;
	}
	
	/**
	 * True means a requested audio buffer has not been delivered yet.
	 */
	public boolean isbIsOutputAudioData() {
		return bIsOutputAudioData;
	}
	
	/**
	 * True means a requested image has not been delivered yet.
	 */
	public boolean isbIsOutputImageData() {
		return bIsOutputImageData;
	}
}
