/*
 * Pulls a live stream for one vehicle channel over TCP, reconnecting about once a second until
 * stopped, and splits it into audio and video packets. run() sends a fixed-layout request, checks
 * for a zeroed response header, then loops reading typed packets. Audio payloads go to AAC, G.711
 * or G.726 decoders and on to mDecoder as PCM bytes. Video payloads feed an FFmpeg H.264 decoder
 * whose pictures are scaled to RGB24 and packed as ARGB ints. The decoder context is opened in the
 * constructor, the scaler and RGB picture are built only once an SPS gives the frame size, and all
 * native resources are freed after the loop ends; SetRunning(false) from another thread ends the
 * loop by clearing bRun and closing the socket so blocked reads fail.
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Date;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.PointerPointer;
import org.bytedeco.javacpp.avcodec;
import org.bytedeco.javacpp.avutil;
import org.bytedeco.javacpp.swscale;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.codecs.h264.io.model.NALUnit;
import org.jcodec.codecs.h264.io.model.SeqParameterSet;

public class GetVideoThreadFleet extends Thread {
	/**
	 * Read by both loops in run() and written by SetRunning from another thread, so it is volatile
	 * and a stop is seen without locking.
	 */
	private volatile boolean bRun = true;
	/**
	 * The socket and its streams for the current connection are kept as fields so SetRunning can
	 * close them and make a blocking read in run() fail.
	 */
	private Socket vSocket = null;
	private InputStream vInputStream = null;
	private OutputStream vOutputStream = null;
	/**
	 * H.264 decoder context opened in the constructor; its width and height are overwritten once
	 * an SPS is parsed, and run() frees it after the loop.
	 */
	private avcodec.AVCodecContext video_ctx = null;  
	private avutil.AVFrame src_picture = null;  
	private PointerPointer src_picture_point = null;
	private PointerPointer targ_picture_point = null;
	private PointerPointer targ_picture_addr_point = null;
	private avcodec.AVCodec m_pAVCodec = null;
	private avcodec.AVPicture targ_picture = null;
	/**
	 * Created only after the first SPS gives the frame size, so decodeVideo must not run before
	 * bSpsFound is set in run().
	 */
	private swscale.SwsContext img_convert_ctx = null;
	private int width = 0;
	private int height = 0;
	private String vehicleId = "";
	private String vehicleIP = "";
	private int vehicleChannel = 0;
	private int vehiclePort = 0;
	private boolean bIsOutputImageData = false;
	private boolean bIsOutputAudioData = false;
	/**
	 * Receives decoded output through processData: kind 10 carries ARGB pixels, and kind 11
	 * carries 16-bit PCM bytes with a sample-rate string.
	 */
	private vehicleDecodeFleetLive mDecoder = null;
	/**
	 * Caller-supplied array that receives "Y", width and height at indexes 0 to 2 once the size is
	 * known, so it needs at least three elements.
	 */
	private String output[] = null;
	
	
	public GetVideoThreadFleet(vehicleDecodeFleetLive mDecoder, String vehicleId, int vehicleChannel, String vehicleIP, int vehiclePort, String vehicleAuthUser, String vehicleAuthPwd, String output[]) {

		this.vehicleId = vehicleId;
		this.vehicleIP = vehicleIP;
		this.vehicleChannel = vehicleChannel;
		this.vehiclePort = vehiclePort;
		this.mDecoder = mDecoder;
		this.output = output;
		
		avcodec.avcodec_register_all();  
		// H.264 decoder
		m_pAVCodec = avcodec.avcodec_find_decoder(avcodec.AV_CODEC_ID_H264);
		
		if (m_pAVCodec != null) {
			video_ctx = avcodec.avcodec_alloc_context3(m_pAVCodec);
			if (video_ctx != null) {
				// truncated bitstream capability -> truncated flag
		        if ((m_pAVCodec.capabilities() & avcodec.CODEC_CAP_TRUNCATED) != 0) {
		        	video_ctx.flags(video_ctx.flags() | avcodec.CODEC_FLAG_TRUNCATED);
		        }
		        // The codec is opened before any size is set, and 352x288 are only initial values
		        // replaced when the stream's SPS is parsed; if any allocation or the open fails,
		        // the later fields stay null.
		        if (avcodec.avcodec_open2(video_ctx, m_pAVCodec, (PointerPointer)null) >= 0) { 
		            video_ctx.pix_fmt(avutil.AV_PIX_FMT_YUV420P);
		            video_ctx.width(352);
		            video_ctx.height(288);
		            src_picture = avutil.av_frame_alloc();
		            targ_picture = new avcodec.AVPicture();
					if (src_picture != null) {
			            // These PointerPointer wrappers let sws_scale take the frames' plane
			            // arrays; targ_picture has no buffers until avpicture_alloc runs in run().
			            src_picture_point = new PointerPointer<Pointer>(src_picture);
						targ_picture_point = new PointerPointer<Pointer>(targ_picture);
					}
		        }
			}
		}
	}

	/**
	 * Rebuilds the high and low nibbles into one value, which gives the byte as unsigned 0 to 255:
	 * 0x9A (-102 as a Java byte) yields 0x90 + 0x0A = 154.
	 */
	private static int bcdtoint(byte abcd) {
		int num = 0;
		int temp = 0;
		int full;
		full = abcd & 0xFF;
		temp = (full >> 4) & 0x0F;
		temp = temp << 4;
		num = temp + (full & 0x0F);
		return num;
	}
	
	
	/**
	 * Little-endian 32-bit read of the first four bytes: {0x10,0x27,0,0} gives 0x2710 = 10000. A
	 * set top bit in bytes[3] makes the result negative, which run() treats as a bad length.
	 */
	private static int bytesToInt(byte[] bytes) {
        return   bytes[0]&0xff | (bytes[1]&0xff) << 8 | (bytes[2]&0xff) << 16  | (bytes[3]&0xff) << 24;  
    } 
	
	// hex string of the first 4 bytes
	private static String toHexString(byte[] b){
		// Produces eight lowercase hex digits, high nibble first, so {0,0,0,1} gives "00000001";
		// an array shorter than four bytes throws inside the try and the method returns an empty
		// string.
		try {
		    StringBuilder hexString = new StringBuilder();
			int halfbyte;
			char[] buf = new char[8];
			int count = 0;
			for (int i = 0; i < 4; ++i) {
				// half of the byte (4 bit)
				halfbyte = (b[i] >>> 4) & 0x0F;
				// two_halfs makes the do-while run exactly twice per byte: first for the high
				// nibble, then for the low nibble set at the bottom of the loop.
				int two_halfs = 0;
				// loop through the two halfs
				do { 
					// if zero <= number <= nine
					if ((0 <= halfbyte) && (halfbyte <= 9)) {
						// convert the half byte to a character
						// by adding the value to 48 (char 0)
						buf[count++] = (char) ('0' + halfbyte);
					}
					else { 
						// convert the half byte to a character
						// by adding the value to 97 and decrementing
						// by 10 (char a)
						buf[count++] = (char) ('a' + (halfbyte - 10));
					}
					// get the next half byte (0x(0)F)
					halfbyte = b[i] & 0x0F;
				} while(two_halfs++ < 1);
			}
			// store the char array in a StringBuilder to return as a String
			hexString.append(buf);
	        return hexString.toString();
		}
        catch(Exception ex) {
        	ex.getMessage();
        }
        return "";
	}

	// reads up to len bytes, growing the buffer as data arrives; stops early at end of stream
	private static byte[] readPayload(InputStream in, int len) throws IOException {
		// The first allocation is capped at 64 KiB, so a large declared length reserves no more
		// memory until bytes actually arrive; len must not be negative.
		byte[] buf = new byte[Math.min(len, 65536)];
		int total = 0;
		while (total < len) {
			if (total == buf.length) {
				// When full, the buffer doubles but never past len: for len 200000 the sizes go
				// 65536, 131072, 200000.
				buf = Arrays.copyOf(buf, (int) Math.min((long) len, (long) buf.length * 2));
			}
			int n = in.read(buf, total, buf.length - total);
			// End of stream ends the loop early and the returned array is shorter than len, which
			// the caller detects by comparing lengths.
			if (n < 0) {
				break;
			}
			total += n;
		}
		// Trims only when fewer bytes arrived; len 0 returns an empty array without reading.
		return total == buf.length ? buf : Arrays.copyOf(buf, total);
	}

	// fills the whole buffer or throws at end of stream
	private static void readFully(InputStream in, byte[] buf) throws IOException {
		int off = 0;
		// A single read may return fewer bytes than asked, so this loops until the buffer is full;
		// -1 means the peer closed before the block was complete.
		while (off < buf.length) {
			int n = in.read(buf, off, buf.length - off);
			if (n < 0) {
				throw new IOException("end of stream");
			}
			off += n;
		}
	}

	private static byte[] shortsToBytes(short[] camrs) 
	{
		byte[] b = new byte[camrs.length * 2];
		// Each sample becomes two bytes, low byte first, so n samples give 2n bytes of 16-bit
		// little-endian PCM.
		ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(camrs);
		return b;
	}
	
	/**
	 * Feeds one payload to the H.264 decoder, converts a decoded picture to RGB24 with the scaler
	 * built in run(), and returns ARGB pixels, or null when no picture was completed or conversion
	 * threw.
	 */
	private int[] decodeVideo(byte[] b, int LenTemp) {
		
		int[] rgb8Data = null;
		
		byte[] frame = {0};
		BytePointer pointerByte = new BytePointer(b);
		avcodec.AVPacket pVideoPacket = new avcodec.AVPacket();
        
		avcodec.av_init_packet(pVideoPacket);  
        pVideoPacket.data(pointerByte);
        pVideoPacket.size(LenTemp);
        
        int got_frame_ptr[] = new int[]{0};
		boolean bGotFrame = false;
		int nComplete = 0;
		int gotPictureNum = -1;
		int iTmp = -1;
        // 将codec.AVPacket pVideoPacket解压缩到一个图片中
        while (pVideoPacket.size() > 0)
        {
			// Each call reports how many bytes it consumed; size shrinks by that amount and data
			// moves to the absolute offset nComplete, so a 3000-byte payload consumed as 1000 then
			// 2000 ends with size 0. A zero or negative return stops decoding the rest.
			gotPictureNum = avcodec.avcodec_decode_video2(video_ctx, src_picture, got_frame_ptr, pVideoPacket);
			if (gotPictureNum <= 0){
				break;
			}
			// got_frame_ptr stays zero while the decoder is still buffering; only a nonzero value
			// means src_picture holds a picture.
			if (got_frame_ptr[0] != 0) {
				bGotFrame = true;
			}
			nComplete += gotPictureNum;
			iTmp = pVideoPacket.size() - gotPictureNum;
			pVideoPacket.size(iTmp);
			iTmp = nComplete;
			pVideoPacket.data(pointerByte.position(iTmp));
		}
		
		if (!bGotFrame) {
			return null;
		}
		try {
			// The height comes from the context, which run() set from the SPS, so the scaler
			// covers every row.
			int full_height = video_ctx.height();
	   		swscale.sws_scale(img_convert_ctx, src_picture_point, src_picture.linesize(), 0, full_height, targ_picture_point, targ_picture.linesize());
			// The copy spans linesize(0) bytes for each row of the packed RGB24 plane, three bytes
			// per pixel.
			int cnt = targ_picture.linesize(0) * full_height;
	   		frame = new byte[cnt];
	   		
	   		targ_picture.data(0).get(frame, 0, cnt);
		
	        rgb8Data = toArgbPixels(frame); 
			
			System.gc();
		}
		catch(Exception ex) {
			ex.getStackTrace();
			Log.e("TAG", String.valueOf(ex.getMessage()));
		}

		return rgb8Data;
	}

	/**
	 * Packs each R,G,B byte triple into an opaque 0xFFRRGGBB int; empty input returns null.
	 */
	private int[] toArgbPixels(byte[] data) {

		int srclen = data.length;
        if(srclen==0)  
            return null;  
        // Rounds up so a trailing partial triple still gets a slot: 7 bytes give 3 pixels.
        int[] pixels=new int[((srclen %3)==0? (srclen/3):(srclen/3+1))];
        byte red=0;
        byte green=0;
        byte blue=0;
        byte alpha=(byte)0xFF;
        
        if((srclen %3)==0){
        	
	        for(int i=0;i<pixels.length;i++){
	        	red=data[i*3];
	        	green=data[i*3+1];
	        	blue=data[i*3+2];
	        	alpha=(byte)0xFF;
	        	// alpha is the byte 0xFF, which promotes to int -1, so shifting it left 24 gives
	        	// 0xFF000000 as the top byte.
	        	pixels[i]=(alpha <<24) | (bcdtoint(red) << 16) | (bcdtoint(green) << 8) | bcdtoint(blue);
	        }
        }
        else{
        	
        	for(int i=0;i<pixels.length-1;i++){  
        		red=data[i*3];
        		green=data[i*3+1];
        		blue=data[i*3+2];
        		alpha=(byte)0xFF;
        		pixels[i]=(alpha <<24) | (bcdtoint(red) << 16) | (bcdtoint(green) << 8) | bcdtoint(blue);
            }  
        	// The partial triple is not read; its slot is filled with opaque black instead.
        	pixels[pixels.length-1]=0xFF000000;
        }  
          
        return pixels;
	}
	
    /**
     * A four-byte start code followed by the NAL header byte of an SPS (type 7) or PPS (type 8)
     * with reference priority 3; run() compares these against the first five bytes of each video
     * payload.
     */
    private static byte[] spsHeader = {0,0,0,1,(byte)0x67};
    private static byte[] ppsHeader = {0,0,0,1,(byte)0x68};
    /**
     * Clearing the flag alone would leave run() blocked in a read until the 5-second timeout, so
     * the streams and socket are closed too; close errors are ignored because run() closes them
     * again in its finally block.
     */
    public void SetRunning(boolean bRun) {
    	this.bRun = bRun;
    	if (!bRun) {
	    	try {					
				if (vInputStream != null) {
					vInputStream.close();
				}
			} 
	    	catch (Exception e2) {}
	        try {
				if (vOutputStream != null) {
					vOutputStream.close();
				}
			} 
	        catch (Exception e2) {}
	        try {
	    		if (vSocket != null) {
	    			vSocket.close();
	    		}
	        } 
	        catch (Exception e2) {}
    	}
    }

    public boolean isbIsOutputAudioData() {
		return bIsOutputAudioData;
	}

	public boolean isbIsOutputImageData() {
		return bIsOutputImageData;
	}

	public void setbIsOutputAudioData(boolean _bIsOutputAudioData) {
		this.bIsOutputAudioData = _bIsOutputAudioData;
	}

	public void setbIsOutputImageData(boolean _bIsOutputImageData) {
		this.bIsOutputImageData = _bIsOutputImageData;
	}
	
    public void run() {

        int readLen = -1;
        int readLenTmp = 0;
		byte[] headStart = new byte[4];
		byte[] headEnd = new byte[10];
		byte[] byteStreamHeader = new byte[5];
        byte[] emptyHead = new byte[4];
        byte[] readStreamType = new byte[1];
        String strType = "";
        short[] pcm_shorts = new short[2048];
		int channelid = vehicleChannel;
		int flvCodec = 0x00;
		int streamLen = 0;
		byte [] streamData = null;
		String on = null;
		G711UCodec g711uCodec = null;
		G711ACodec g711aCodec = null;
		nativefaadAudio aacAudioDecode = null;
		nativeG726Audio s_hG726CodecHandle = null;
		// Both flags and the SPS size below are declared outside the reconnect loop, so they
		// survive a reconnect and the decoder is not set up again for a new connection.
		boolean bIsGotParameterSet = false;
		boolean bSpsFound = false;
		int width = 0;
		int height = 0;
		
		Log.i("TAG", "runFleetLive Start ~~ " + vehicleChannel + "," + vehicleIP+","+vehiclePort);
        
        while (bRun) {
        	try {
        		headStart = new byte[4];
        		headEnd = new byte[10];
        		readStreamType = new byte[1];
        		strType = "";
        		streamLen = 0;
        		readLenTmp = 0;
                readLen = -1;
                flvCodec = 0;
                streamData = null;
            	
        		// A fresh socket is made for each attempt; connect and every read time out after 5
        		// seconds, and a timeout surfaces as an exception that leads to a one-second pause
        		// and a new attempt.
        		vSocket = new Socket();
        		vSocket.setSoTimeout(5000);
        		vSocket.connect(new InetSocketAddress(vehicleIP, vehiclePort), 5000);
				vInputStream = vSocket.getInputStream();
				vOutputStream = vSocket.getOutputStream();
				
				// The request is 81 bytes with a two-digit channel: "001", a 32-byte vehicle id,
				// the channel, "L", two 14-byte zero fields, talk and group bytes, 3 stream-type
				// bytes and 10 reserved bytes.
				byte[] cmdType = "001".getBytes();
				vOutputStream.write(cmdType);
				
				byte[] vehicleInfo = vehicleId.getBytes();
				byte[] devIDData = new byte[32]; 
				for(int i = 0; i < devIDData.length; i ++){
					devIDData[i] = 0;
				}
				// The id is copied into a zero-filled 32-byte field; an id longer than 32 bytes
				// throws here, and the outer catch turns that into a retry after one second.
				for(int i = 0; i < vehicleInfo.length; i ++){
					devIDData[i] = vehicleInfo[i];
				}
				vOutputStream.write(devIDData);
				
				// The channel is sent 1-based and left-padded to two digits: channel 0 gives "01"
				// and channel 9 gives "10", while channel 99 gives three digits and lengthens the
				// request.
				on = String.valueOf(channelid + 1);
				if(on.trim().length() == 1){
					on = "0" + on.trim();
				}
				vOutputStream.write(on.getBytes());
				
				String dataType = "L";
				vOutputStream.write(dataType.getBytes());
				
				byte[] ipData = new byte[14]; 
				for(int i = 0; i < ipData.length; i ++){
					ipData[i] = 0;
				}
				vOutputStream.write(ipData);
				
				byte[] aliasData = new byte[14]; 
				for(int i = 0; i < aliasData.length; i ++){
					aliasData[i] = 0;
				}
				vOutputStream.write(aliasData);
				
				byte[] btalk = {0x00};
		        vOutputStream.write(btalk);
		        
		        byte[] group = {0x00};
		        vOutputStream.write(group);
		        
		        byte[] streamTypeData = new byte[3]; 
				for(int i = 0; i < streamTypeData.length; i ++){
					streamTypeData[i] = 0;
				}
				vOutputStream.write(streamTypeData);
		        
		        byte[] reserved = new byte[10]; 
				for(int i = 0; i < reserved.length; i ++){
					reserved[i] = 0;
				}
				vOutputStream.write(reserved);
				vOutputStream.flush();
				
				headStart = new byte[4];
				readStreamType = new byte[1];

				// A single read may return fewer than 4 bytes; anything but exactly four zero
				// bytes is treated as a rejected request and the connection is dropped.
				readLen = vInputStream.read(headStart);
				if(readLen == 4 && Arrays.equals(headStart, emptyHead)){
					
					Log.i("TAG", "head:"+toHexString(headStart));
					// After the zero marker come a 4-byte little-endian frame count and a 10-byte
					// block that is read but not used.
					readFully(vInputStream, headStart);
					headEnd = new byte[10];
					readFully(vInputStream, headEnd);
					
					int frameCnt = bytesToInt(headStart);
					Log.i("TAG","FPS:"+frameCnt);
                    
	                while(bRun)
	                {
                        strType = "";
                        // Each packet starts with one type byte; -1 means the peer closed the
                        // stream and ends this connection.
                        readLen = vInputStream.read(readStreamType);
                        if(readLen < 0){
                        	break;
                        }
		                if(readLen != 1){
		                	continue;
		                }
	                	strType = new String(readStreamType);
	                	// Any other byte is skipped one at a time, so the loop resynchronises on
	                	// the next "A" or "V".
	                	if(!strType.equalsIgnoreCase("A") 
	                			&& !strType.equalsIgnoreCase("V")){
	                		Log.i("TAG", "vehicleID:" + vehicleId + ", 005");
	                		continue;
	                	}
		      	        // The length is taken from a single read call; a short read ends the
		      	        // connection instead of waiting for the rest.
		      	        if(vInputStream.read(headStart) != 4){
		      	        	break;
		      	        }
		      	     
	      	        	streamLen = bytesToInt(headStart);
	      	        	if(streamLen < 0){
	      	        		break;
	      	        	}
	      	        
						// The per-packet header is 19 bytes: type, length, 4 more bytes, and a
						// 10-byte block whose first byte holds the audio codec id.
						readFully(vInputStream, headStart);
						readFully(vInputStream, headEnd);

						readLenTmp = 0;
						readLen = 0;
	      	        	
	      	        	// read the whole payload; stops early at end of stream
	      	        	streamData = readPayload(vInputStream, streamLen);
	      	        	readLenTmp = streamData.length;
      	        		
      	        		byte arryDecodeData[] = null;
	      	        	// A payload cut short by end of stream fails this length check and is
	      	        	// dropped; the next type read then gets -1.
	      	        	if(readLenTmp == streamLen){

	      	        		if(strType.equalsIgnoreCase("A")){
	      	        			
			  					//////////////////////播放音频////////////////////////////////////////////////////////////////////
			  					if ((flvCodec = bcdtoint(headEnd[0])) == 0x08){//AAC
			  						
	  						        // Codec 0x08 is AAC; its decoder is built lazily from the
	  						        // first AAC payload, and on init failure it is closed and
	  						        // nulled so the next AAC packet tries again. Output is tagged
	  						        // 16000.
	  						        if(aacAudioDecode == null){
				  						aacAudioDecode = new nativefaadAudio();
	      		  						if(aacAudioDecode.nativeAACInit(streamData, streamData.length)<0){
	      		  							aacAudioDecode.nativeAACClose();
	      		  							aacAudioDecode = null;
	      		  							Log.i("TAG", "004 AAC init fail~~");
	      		  						}
			  						}

	      		  					if(aacAudioDecode != null){
				  						arryDecodeData = aacAudioDecode.nativeAACDecode(streamData, streamData.length);
				  						
				  						if(arryDecodeData != null && arryDecodeData.length > 0){
      		  		  							mDecoder.processData(null, arryDecodeData, "16000", 11);
				  						}
			  						}
			  					}
			  					else{//G.711 U-Law 0x05 , G.711 A-Law 0x06, G.726-32 0x03
			  						
			  						int unRawCount = 0;
			  						
	  						        // At most one decoder is created per packet, chosen by codec
	  						        // id 0x05, 0x06 or 0x03; other ids create nothing.
	  						        if(flvCodec == 0x05 && g711uCodec == null){
			  							g711uCodec = new G711UCodec();
	      		  						Log.i("TAG", "003 init G711-Ulaw");
			  						}
	  						        else if(flvCodec == 0x06 && g711aCodec == null){
			  							g711aCodec = new G711ACodec();
	      		  						Log.i("TAG", "003 init G711-Alaw");
			  						}
	  						        else if(flvCodec == 0x03 && s_hG726CodecHandle == null){
			  							s_hG726CodecHandle = new nativeG726Audio();
			  							s_hG726CodecHandle.nativeInitAudioG726Decoder();
	      		  						Log.i("TAG", "001 init G726-32");
			  						}
			  						
			  						// Decoding uses the first decoder that exists in the order
			  						// u-law, G.726, A-law, whatever id the current packet carries.
			  						// G.711 yields one sample per byte.
			  						if(g711uCodec != null){
			  							unRawCount = streamData.length;
				  						short[] pcm_out = new short[unRawCount];
				  						g711uCodec.decode(pcm_out, streamData, unRawCount, 0);
				  						mDecoder.processData(null, shortsToBytes(pcm_out), "8000", 11);
			  						}
			  						else if(s_hG726CodecHandle != null){					  							
				  						// G.726-32 packs 4 bits per sample, so each byte gives two
				  						// samples: a 160-byte payload gives 320 samples, or 640
				  						// PCM bytes.
				  						short[] g726_out = new short[streamData.length * 2];
				  						s_hG726CodecHandle.nativeDoAudioG72632Decode(streamData, streamData.length, g726_out);
				  						mDecoder.processData(null, shortsToBytes(g726_out), "8000", 11);
			  						}
			  						else if(g711aCodec != null){
			  							short[] shorts_out = new short[streamData.length];
				  						g711aCodec.decode(shorts_out, streamData, streamData.length, 0);
				  						mDecoder.processData(null, shortsToBytes(shorts_out), "8000", 11);
			  						}
			  					}
	      	        		}
	      	        		else{//视频
	      	        			
	      	        			// Copies the first five bytes to test for an SPS or PPS start; a
	      	        			// video payload under five bytes throws, which drops the
	      	        			// connection and retries.
	      	        			for(int m = 0; m < byteStreamHeader.length; m ++){
					                byteStreamHeader[m] = streamData[m];
	      	        			}
	      	        			// The flag is only ever set, never cleared, so one SPS or PPS
	      	        			// packet is enough to allow decoding from then on.
	      	        			if(java.util.Arrays.equals(spsHeader, byteStreamHeader)
					              || java.util.Arrays.equals(ppsHeader, byteStreamHeader)){
					              if(!bIsGotParameterSet){
					            	  bIsGotParameterSet = true;
					              }
			  				    }

			  					if(!bSpsFound){	//has not find spsUnit yet...
                      			    // Only the first NAL unit of the payload is inspected, and
                      			    // only while no size is known.
                      			    ByteBuffer input = ByteBuffer.wrap(streamData);
                      			    ByteBuffer buffer = H264Utils.nextNALUnit(input);
                      			    if(buffer!=null){
                      			    	NALUnit nalUnit = NALUnit.read(buffer);
                      			    	//do detecting work on sps unit
                      			    	if(nalUnit.type.getValue() == 7){//ntSPS
                      			    		SeqParameterSet sps = SeqParameterSet.read(buffer);
                      			    		// The size is counted in 16-pixel macroblocks:
                      			    		// pic_width_in_mbs_minus1 21 gives 22 << 4 = 352, and
                      			    		// map units 17 give 288.
                      			    		width = (sps.pic_width_in_mbs_minus1 + 1) << 4;
                      			    		height = (sps.pic_height_in_map_units_minus1 + 1) << 4;
                      			    		// unusable SPS size: drop this connection
                      			    		if((width == 0) || (height == 0)){
                      			    			// This break leaves the packet loop, so the
                      			    			// connection is closed and reopened.
                      			    			break;
                      			    		}
                      			    	}
                      			    }
                      			    	
              			    		// width and height are locals kept across packets, so this
              			    		// block runs once an SPS has set them; until then both are 0
              			    		// and video packets are not decoded.
              			    		if((width > 0) && (height > 0)){
              			    			Log.i("TAG","width:"+width+",height:"+height);
              			    			video_ctx.width(width);
              			    			video_ctx.height(height);
              			    			
              			    			this.width = video_ctx.width();
              			    			this.height = video_ctx.height();
                          			    //为转码方式的高和宽分配内存空间  
                      			    	if (targ_picture != null){
                      			    		// Any earlier RGB picture and scaler are released
                      			    		// before new ones sized from the SPS are made; the
                      			    		// scaler converts YUV420P to RGB24 at the same size.
                      			    		avcodec.avpicture_free(targ_picture);	
                      			    	}
                      			    	if (img_convert_ctx != null){
                      			    		swscale.sws_freeContext(img_convert_ctx);
                      			    	}
                          			    
                                        avcodec.avpicture_alloc(this.targ_picture, avutil.AV_PIX_FMT_RGB24, this.width, this.height);
                                        this.img_convert_ctx = swscale.sws_getContext(video_ctx.width(), video_ctx.height(), avutil.AV_PIX_FMT_YUV420P, this.width, this.height, avutil.AV_PIX_FMT_RGB24, swscale.SWS_FAST_BILINEAR, null, null, (double[]) null);
              			    			
              			    			bSpsFound = true;
              			    			
              			    			// Publishes the size to the caller through the shared
              			    			// output array.
              			    			output[0] = "Y";
              			    			output[1] = String.valueOf(width);
              			    			output[2] = String.valueOf(height);
              			    		}
			  					}
                          		// Decoding starts only once both a size and a parameter set have
                          		// been seen; the video time is stamped for every packet that
                          		// reaches the decoder, whether or not it yields a picture.
                          		if(bSpsFound && bIsGotParameterSet){
                          			
                          			int[] rgbData = decodeVideo(streamData, readLenTmp);
                          			
                          			if(rgbData != null){
                          				
                          				mDecoder.processData(rgbData, null, "", 10);
                  					}
	                  	        	mDecoder.setVideoTime(new Date().getTime());
                          		}
			  					streamData = null;
			  					arryDecodeData = null;
	      	        		}

	      	        	}
	                }
				}
				else{
					//error
					Log.i("TAG", "Streaming response error ~~ " + readLen);
				}

				// Normal end of a connection: close, clear the fields so SetRunning and the
				// finally block do not close them again, and wait one second before reconnecting.
				vInputStream.close();
				vOutputStream.close();
				vSocket.close();
				vInputStream = null;
				vOutputStream = null;
				vSocket = null;
				Thread.sleep(1000);
			}
    		catch(Exception ex) {
    			// Any I/O, timeout or parse error ends this attempt; the pause keeps reconnects to
    			// about one per second.
    			ex.printStackTrace();
    			try {
    				Thread.sleep(1000);
    			}
    			catch (Exception e2) {}
    		}
    		finally{
				// Closes whatever the try left open; this runs for every attempt, so the stop
				// message is logged on each reconnect too.
				try {					
					if (vInputStream != null) {
						vInputStream.close();
						vInputStream = null;
					}
					if (vOutputStream != null) {
						vOutputStream.close();
						vOutputStream = null;
					}
		    		if (vSocket != null) {
		    			vSocket.close();
		    			vSocket = null;
		    		}
					Log.i("TAG", "GetVideoThread Stop:" + vehicleChannel);
				} 
				catch (Exception e3) {}
    		}
        }

    	// Reached only after bRun is false; the AAC decoder, codec context, frame, RGB picture and
    	// scaler are released here and the fields are nulled.
    	if(aacAudioDecode != null){
    		aacAudioDecode.nativeAACClose();
    	}
    	
        if(video_ctx!= null){	//release all the resources allocated when scaling...
        	avcodec.avcodec_close(video_ctx);
        	avutil.av_free(video_ctx);
            video_ctx = null;
        }            
        if(src_picture != null){
        	avutil.av_free(src_picture);
            src_picture = null;
        }
        if(targ_picture != null){
        	avcodec.avpicture_free(targ_picture);
        	targ_picture = null;
        }
        if(img_convert_ctx != null){
        	swscale.sws_freeContext(img_convert_ctx);
        	img_convert_ctx = null;
        }

        if(src_picture_point != null){
        	src_picture_point = null;
        }
        if(targ_picture_point != null){
        	targ_picture_point = null;
        }
    }
}
