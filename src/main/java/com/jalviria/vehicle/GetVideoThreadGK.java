/*
 * Fetches a device channel's live stream from a relay server and decodes it, either H.264 video
 * into ARGB frames or audio into PCM played through an AudioTrack. run enters runLoop, which looks
 * up the relay host and port, then hands off to streamVideo or streamAudio depending on audioMode;
 * each of those owns the socket loop until running is cleared. Both loops share the socket,
 * streams and state fields: a null socket means reconnect and resend the 500-byte request, state 2
 * means look for a 3GTSV100 header, 101 means read the frame it announced, and any other value
 * closes the connection for a retry. Video frames go through the FFmpeg decoder, swscale to RGB24
 * and toArgbPixels, then either to the ImageView on the UI thread or to the listener.
 * SetRunning(false) is the stop signal from another thread.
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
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

public class GetVideoThreadGK extends Thread
{
	/**
	 * Read by every stream loop on each pass and cleared by SetRunning from another thread;
	 * volatile makes that write visible to the loop.
	 */
	private volatile boolean running = true;
	/**
	 * Connection state shared by streamVideo and streamAudio: 2 reads headers, 101 reads the
	 * announced frame body, and 100 or any other value closes the socket and waits before
	 * reconnecting.
	 */
	private int state = 2;
	/**
	 * A null socket is the signal for the stream loops to connect again and resend the request;
	 * closeConnections nulls it after each failure.
	 */
	private Socket socket = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	/* FFmpeg video decoder fields */
	private avcodec.AVCodecContext codecContext = null;
	private avutil.AVFrame frame = null;
	private PointerPointer framePointers = null;
	private PointerPointer picturePointers = null;
	private PointerPointer spareFramePointers = null;
	private avcodec.AVCodec codec = null;
	private avcodec.AVPicture picture = null;
	private swscale.SwsContext swsContext = null;
	/**
	 * Both stay 0 until the first SPS of a stream is parsed; rebuildScaler sizes the RGB picture
	 * and the scaler output with them.
	 */
	private int frameWidth = 0;		/* video frame width */
	private int frameHeight = 0;	/* video frame height */
	private String deviceId = "";
	private String serverHost = "";
	private String userName = "";
	private String password = "";
	private int channel = 0;
	private int port = 0;
	private boolean outputImage = false;
	private boolean outputAudio = false;	
	private vehicleDecodeGKLive listener = null;
	/**
	 * Set once an SPS has given the frame size; until then video frames are not decoded. runLoop
	 * resets it before each relay lookup.
	 */
	private boolean frameSizeSent = false;
	/**
	 * Array supplied by the caller; it must hold at least three elements, which streamVideo fills
	 * with "Y", the width and the height once they are known.
	 */
	private String[] resolutionInfo = null;
	/**
	 * When true, the constructors skip the FFmpeg setup and runLoop streams audio instead of
	 * video.
	 */
	private boolean audioMode = false;
	/**
	 * With imageView and activity both set, decoded frames are drawn as bitmaps instead of being
	 * passed to the listener.
	 */
	ImageView imageView = null;
	/**
	 * Decoded audio is written to the AudioTrack only while this is true; decoding goes on either
	 * way.
	 */
	private boolean playAudio = false;
	private Activity activity = null;
	/**
	 * Without a view or activity, each decoded frame is returned from decodeVideoFrame and passed
	 * to listener.processData. In video mode the H.264 decoder is set up here, before the thread
	 * starts.
	 */
	public GetVideoThreadGK(vehicleDecodeGKLive vdl, String deviceId, int channel, String serverHost, int port, String userName, String password, String[] resolutionInfo,
			boolean audioMode)
	{
		this.deviceId = deviceId;
		this.serverHost = serverHost;
		this.userName = userName;
		this.password = password;
		this.channel = channel;
		this.port = port;
		this.listener = vdl;
		this.resolutionInfo = resolutionInfo;
		this.audioMode = audioMode;
		if(audioMode == false)
		{
			initDecoder();
		}
	}
	/**
	 * Same setup as the other constructor, plus the view and activity that decodeVideoFrame uses
	 * to show frames itself.
	 */
	public GetVideoThreadGK(vehicleDecodeGKLive vdl, String deviceId, int channel, String serverHost, int port, String userName, String password, String[] resolutionInfo,
			boolean audioMode, ImageView imageView, Activity activity)
	{
		this.deviceId = deviceId;
		this.serverHost = serverHost;
		this.userName = userName;
		this.password = password;
		this.channel = channel;
		this.port = port;
		this.listener = vdl;
		this.resolutionInfo = resolutionInfo;
		this.audioMode = audioMode;
		if(audioMode == false)
		{
			initDecoder();
		}
		this.imageView = imageView;
		this.activity = activity;		
	}
	
	/**
	 * Turns a signed byte into its unsigned value 0 to 255: for (byte)0x9C, 9 * 16 + 12 = 156.
	 */
	private static int HextoDec(byte Hex) 
	{
		int Dec = 0;
		Dec = ((Hex>>4)&0x0F)*16+(Hex&0x0F);
		
		return Dec;
	}
	
	/* little-endian 4 bytes to int */
	private static int ByteArrayToInt(byte[] b) 
	{
		int value= 0;
	    // Starts from b[3] so that byte ends up most significant: {0x10, 0x27, 0, 0} gives 0x2710
	    // = 10000. Only the first four bytes are read.
	    for (int i= 3; i >= 0; i--)
	    {
	 	   value = (value << 8) | (b[i] & 0xFF);
	    }
	    return value;
	}

	/* read a frame body of the announced size; buffer grows only with data actually received */
	private static byte[] readFrameBody(InputStream in, int size) throws IOException
	{
		// A negative announced size counts as a failed read; a size of 0 returns an empty array.
		if( size < 0 )
			return null;
		// Reads in chunks of at most 64 KiB, so a large announced size allocates memory only as
		// bytes arrive: 100000 bytes come in reads of at most 65536 and then 34464.
		int chunkSize = Math.min(size, 65536);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = size;
		while( remaining > 0 )
		{
			int n = in.read(chunk, 0, Math.min(remaining, chunkSize));
			// End of stream before size bytes have arrived discards what was read, so the result
			// is either null or exactly size bytes.
			if( n < 0 )
				return null;
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Runs the video socket loop until running is cleared, resyncing on the byte stream and
	 * reconnecting after any failure; the FFmpeg objects are freed when it returns, which happens
	 * only once running is false.
	 */
	private void streamVideo( String serverHost, int port, int channel, String deviceId )
	{
		int ret = 0;
		// Sliding window over the last 8 bytes read, compared with 3GTSV100 while in state 2.
		byte[] signature = new byte[8];
		byte[] dataType = new byte[1];
		byte[] frameSizeBytes = new byte[4];
		// Scratch buffer for the 4 skipped bytes and the 16-byte frame info.
		byte[] remain = new byte[50];
		int frameSize = 0;
		byte[] frameData = null;
		int frameOffset = 0;
		int frameType = 0;
		int seqNum = 0;
		int lastSeqNum = 0;
		int w = 0;
		int h = 0;
		
		Log.i("TAG","runVDVR 001");
		while( running )
		{
			try
			{
				/* try to connect to video server */
				if( this.socket == null )
				{
					// Each connect rebuilds the RGB picture and scaler at the current frameWidth
					// and frameHeight, which are still 0 before the first SPS.
					rebuildScaler();
					state = 2;
					this.socket = new Socket( serverHost, port );
					inputStream = this.socket.getInputStream();
					outputStream = this.socket.getOutputStream();
							
					// The login string is the user name, a dash and the last 8 digits of the
					// current Unix time in seconds; a 10-digit value loses its first two digits.
					String tmp_str = String.valueOf(System.currentTimeMillis() / 1000);
					if( tmp_str.length() > 8 )
						tmp_str = tmp_str.substring(tmp_str.length() - 8);
					
					String login_str = this.userName + "-" + tmp_str;
					
					// Sends the full 500-byte request in one write; the reply is not parsed, the
					// loop just starts scanning for a header.
					byte[] sendBytes = buildVideoRequest(channel, this.userName, password, deviceId, login_str);
					outputStream.write(sendBytes);
					
				}

				if( this.state == 2 )
				{
					// Reads one byte per pass, so any bytes before a header, including the body of
					// a skipped frame, are passed over until the window matches.
					int ret_read = this.inputStream.read(dataType, 0, 1);
					if( ret_read == 1 )
					{
						/* find 3GTSV100 mark in stream */
						for( int i = 0; i < 7; i++ )
							signature[i] = signature[i + 1];
						signature[7] = dataType[0];
						if( Arrays.equals(signature, "3GTSV100".getBytes()) )
							this.state = 101;
					}
					else if (ret_read < 0) {
						this.state = 100;
					}
				}
				else if( this.state == 101 )
				{
					// Each failed read sets state 100 and leaves the block, so the connection is
					// closed on the next pass.
					readFrame:
					{
						/* read sequence number */
						if( GetVideoThread.readFully(inputStream, frameSizeBytes, 4) < 0 )
						{
							this.state = 100;
							break readFrame;
						}
						seqNum = ByteArrayToInt(frameSizeBytes);
						
						/* skip 4 bytes */
						if(GetVideoThread.readFully(inputStream, remain, 4) < 0)
						{
							this.state = 100;
							break readFrame;
						}
						
						/* read frame size */
						if(GetVideoThread.readFully(inputStream, frameSizeBytes, 4) < 0)
						{
							this.state = 100;
							break readFrame;
						}
						frameSize = ByteArrayToInt(frameSizeBytes);
						
						/* read 16-byte frame info */
						if( ( ret = GetVideoThread.readFully(inputStream, remain, 16) ) < 0 )
						{
							this.state = 100;
							break readFrame;
						}
						// Byte 4 of the frame info is the type, 'V' for video; byte 13 equal to 3
						// turns on the sequence check.
						frameType = remain[4];
						if( remain[13] == 3 )
						{
							/* resync when a sequence number is skipped */
							if( seqNum != ( lastSeqNum + 1 ) )
							{
								this.state = 2;
								break readFrame;
							}
						}
						lastSeqNum = seqNum;

						/* read frame body */
						frameData = readFrameBody(inputStream, frameSize);
						if( frameData == null )
						{
							this.state = 100;
							break readFrame;
						}
						frameOffset = frameData.length;
						
						// readFrameBody returns either null or exactly frameSize bytes, so this
						// test drops empty bodies and frames that are not video ('A' audio).
						if( frameOffset > 0 && frameOffset == frameSize && frameType == 'V' )
						{
							if( !frameSizeSent )
							{
								// Only the first NAL unit of the frame is inspected; if it is an
								// SPS (type 7) its macroblock counts give the size. Frames before
								// the first SPS leave w and h at 0 and are not decoded.
								ByteBuffer nalUnit = H264Utils.nextNALUnit(ByteBuffer.wrap(frameData));
								if(nalUnit != null)
								{
									NALUnit nu = NALUnit.read(nalUnit); 
									if(nu.type.getValue() == 7)
									{
										SeqParameterSet sps = SeqParameterSet.read(nalUnit);
										
										// Size in pixels is macroblocks times 16: a
										// pic_width_in_mbs_minus1 of 119 gives 120 * 16 = 1920.
										w = ((sps.pic_width_in_mbs_minus1 + 1) << 4);
										h = ((sps.pic_height_in_map_units_minus1 + 1) << 4);
									}
								}
								if(w > 0 && h > 0)
								{
									// A 1920-wide picture coded as 68 rows of macroblocks reports
									// 1088, which becomes 1080 here.
									if(w == 1920 && h > 1080)
									{
										h = 1080;
									}
									Log.i("TAG","w:" + w + ",h:" + h);
									
									// The codec context size is the scaler's source size, so it is
									// set before rebuildScaler runs.
									this.codecContext.width(w);
									this.codecContext.height(h);
									frameWidth = this.codecContext.width();
									frameHeight = this.codecContext.height();
									rebuildScaler();
									
									// Publishes the size to the caller through the shared array.
									this.resolutionInfo[0] = "Y";
									this.resolutionInfo[1] = String.valueOf(w);
									this.resolutionInfo[2] = String.valueOf(h);
									this.frameSizeSent = true;
									Thread.sleep(100);
								}
							}
							
							/* decode H.264 frame data, once an SPS has sized the scaler */
							int[] tmp_data = frameSizeSent ? decodeVideoFrame(frameData, frameOffset) : null;
							if( tmp_data != null )
							{
								listener.processData(tmp_data, null, "", 1);
							}
							// Stamped for every complete video frame, decoded or not.
							listener.setVideoTime(new Date().getTime());
						}
						
						// Back to scanning; the next header normally starts right after this body,
						// so the 8-byte window matches after 8 reads.
						this.state = 2;
					}
				}
				else
				{
					// Any other state drops the connection; the null socket triggers a reconnect
					// on the next pass.
					closeConnections();
					try
					{
						Thread.sleep(100);
					}
					catch( Exception e1 )
					{
					}
				}
				// Only failed passes pause; while scanning or reading frames the loop runs without
				// delay.
				if( this.state != 2 && this.state != 101 )
					Thread.sleep(10);
			}
			catch( Exception e )
			{
				// Any exception, including a closed socket from SetRunning, drops the connection
				// and retries after 100 ms unless running is now false.
				System.out.println("runVDVR 100:"+ e.getMessage());
				closeConnections();
				try
				{
					Thread.sleep(100);
				}
				catch( Exception e1 )
				{
				}
			}
		}

		closeConnections();
		
		/* clear ffmpeg allocation */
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
		if(framePointers != null)
			framePointers = null;
		if(picturePointers != null)
			picturePointers = null;
		if(swsContext != null)
		{
			swscale.sws_freeContext(swsContext);
			swsContext = null;
		}
	}
	
	/**
	 * Prepares the H.264 decoder; returns false at the first step that fails, leaving the later
	 * fields null.
	 */
	private boolean initDecoder()
	{
		avcodec.avcodec_register_all();

		codec = avcodec.avcodec_find_decoder(avcodec.AV_CODEC_ID_H264);
		if(codec == null)
		{
			return false;
		}

		codecContext = avcodec.avcodec_alloc_context3(codec);
		if(codecContext == null)
		{
			return false;
		}
		if((codec.capabilities() & avcodec.CODEC_CAP_TRUNCATED) != 0)
			/* we do not send complete frames */
			codecContext.flags(codecContext.flags() | avcodec.CODEC_FLAG_TRUNCATED);
		
		if(avcodec.avcodec_open2(codecContext, codec, (PointerPointer) null) < 0)
		{
			return false;
		}

		// The 352x288 size is replaced by streamVideo with the SPS size; the scaler takes the
		// decoder output as YUV420P.
		codecContext.pix_fmt(avutil.AV_PIX_FMT_YUV420P);
		codecContext.width(352);
		codecContext.height(288);
		frame = avutil.av_frame_alloc();
		picture = new avcodec.AVPicture();
		if( frame == null )
		{
			return false;
		}
		// These wrap the frame and picture for sws_scale; the picture's buffers are allocated
		// later by rebuildScaler.
		framePointers = new PointerPointer(frame);
		picturePointers = new PointerPointer(picture);
		return true;
	}
	
	/**
	 * Little-endian: the top byte of v is stored at index 3 first, then each shift brings the next
	 * byte up. intToBytes(164) gives {0xA4, 0, 0, 0}.
	 */
	private static byte[] intToBytes(int v)
	{
		byte[] bytes = new byte[4];
		for (int i = 3; i >= 0; i--) {
			bytes[i] = Integer.valueOf(v >>> 24).byteValue();
			v <<= 8;
		}
		
		return bytes;
	}

	/**
	 * Builds a fixed 500-byte request: "3GTX" at 0, "V100" at 4, little-endian 2 and 164 at 8 and
	 * 12, user name, password and login string in 32-byte slots at 16, 48 and 80, device id in a
	 * 64-byte slot at 112, then single bytes 2, 1, channel+1 and 0 at 176 to 179; the rest stays
	 * zero.
	 */
	private byte[] buildVideoRequest( int channel, String userName, String password, String deviceID, String loginString )
	{
		byte[] ret = new byte[500];
		for (int i1=0; i1 < 500;i1++)
		{
			ret[i1] = (byte)0x00;
		}
		System.arraycopy( "3GTX".getBytes(), 0, ret, 0, "3GTX".getBytes().length );
		int offSet = "3GTX".getBytes().length;
		offSet += 0;
		System.arraycopy( "V100".getBytes(), 0, ret, offSet, "V100".getBytes().length );
		offSet += "V100".getBytes().length;
		System.arraycopy( intToBytes(2), 0, ret, offSet, 4 );
		offSet += 4;	
		/* 需要二进制字节数组 */
		System.arraycopy( intToBytes(164), 0, ret, offSet, 4 );
		offSet += 4;
		
		// Offsets advance by slot width, not string length, so each string must fit its slot; a
		// shorter one is zero-padded by the initial fill.
		System.arraycopy( userName.getBytes(), 0, ret, offSet, userName.getBytes().length );
		offSet += 32;
		
		System.arraycopy( password.getBytes(), 0, ret, offSet, password.getBytes().length );
		offSet += 32;
		System.arraycopy( loginString.getBytes(), 0, ret, offSet, loginString.getBytes().length );
		offSet += 32;
		
		System.arraycopy( deviceID.getBytes(), 0, ret, offSet, deviceID.getBytes().length );
		offSet += 64;
		
		byte[] type = ByteBuffer.allocate(1).put((byte)2).array();
		System.arraycopy(type, 0, ret, offSet, type.length);
		offSet += 1;		
		
		// This 1 is the byte that sets this request apart from buildAudioRequest, which puts 2 in
		// the same place.
		type = ByteBuffer.allocate(1).put((byte)1).array();
		System.arraycopy(type, 0, ret, offSet, type.length);
		offSet += 1;		
		
		// The channel is sent one-based: channel 0 goes out as 1.
		type = ByteBuffer.allocate(1).put((byte)(channel+1)).array();
		System.arraycopy(type, 0, ret, offSet, type.length);
		offSet += 1;		
		
		type = ByteBuffer.allocate(1).put((byte)00).array();
		System.arraycopy(type, 0, ret, offSet, type.length);
		
		return ret;
	}

	/**
	 * Same 500-byte layout as buildVideoRequest; only byte 177 differs, 2 instead of 1.
	 */
	private byte[] buildAudioRequest( int channel, String userName, String password, String deviceID, String loginString, boolean bIsGk88 )
	{
		byte[] ret = new byte[500];
		for (int i1=0; i1 < 500;i1++)
		{
			ret[i1] = (byte)0x00;
		}
		System.arraycopy( "3GTX".getBytes(), 0, ret, 0, "3GTX".getBytes().length );
		int offSet = "3GTX".getBytes().length;
		offSet += 0;
		System.arraycopy( "V100".getBytes(), 0, ret, offSet, "V100".getBytes().length );
		offSet += "V100".getBytes().length;
		System.arraycopy( intToBytes(2), 0, ret, offSet, 4 );
		offSet += 4;
		/* 需要二进制字节数组 */
		System.arraycopy( intToBytes(164), 0, ret, offSet, 4 );
		offSet += 4;
		
		System.arraycopy( userName.getBytes(), 0, ret, offSet, userName.getBytes().length );
		offSet += 32;
		
		System.arraycopy( password.getBytes(), 0, ret, offSet, password.getBytes().length );
		offSet += 32;
		System.arraycopy( loginString.getBytes(), 0, ret, offSet, loginString.getBytes().length );
		offSet += 32;
		
		System.arraycopy( deviceID.getBytes(), 0, ret, offSet, deviceID.getBytes().length );
		offSet += 64;
		
		byte[] type = ByteBuffer.allocate(1).put((byte)2).array();
		System.arraycopy(type, 0, ret, offSet, type.length);
		offSet += 1;		
		
		type = ByteBuffer.allocate(1).put((byte)2).array();
		System.arraycopy(type, 0, ret, offSet, type.length);
		offSet += 1;		
		
		type = ByteBuffer.allocate(1).put((byte)(channel+1)).array();
		System.arraycopy(type, 0, ret, offSet, type.length);
		offSet += 1;		
		
		type = ByteBuffer.allocate(1).put((byte)00).array();
		System.arraycopy(type, 0, ret, offSet, type.length);
		
		return ret;
	}

	/**
	 * Writes each sample as two bytes, low byte first, so n samples give 2n bytes: 0x1234 becomes
	 * 0x34, 0x12.
	 */
	private static byte[] ShortArray2ByteArray(short input[])
	{
        int len = 2;
        int lengthInbytes = input.length*len;
        byte[] output = new byte[lengthInbytes];
        ByteBuffer buf = ByteBuffer.wrap(output);
        buf.order( ByteOrder.LITTLE_ENDIAN );
        ShortBuffer shortBuf = buf.asShortBuffer();
        shortBuf.put(input);
        return output;
	}
	/**
	 * Decodes one frame body and converts the decoder's current picture to ARGB pixels; returns
	 * them only when no view is set, and null when it draws the frame itself or an exception
	 * occurs.
	 */
	private int[] decodeVideoFrame(byte[] frameData, int frameSize)
	{
		int[] argb = null;
		int[] got_pic = { 0 };
		BytePointer videoData = null;
		avcodec.AVPacket packet = null;
		int length = 0;
		int offset = 0;
		
		try
		{
			videoData = new BytePointer( frameData );
			packet = new avcodec.AVPacket();
			avcodec.av_init_packet(packet);
			packet.data(videoData);
			packet.size(frameSize);

			// avcodec_decode_video2 reports how many bytes it consumed; the packet's data pointer
			// and size move on by that much until all bytes are used or the decoder returns 0 or
			// an error.
			while( packet.size() > 0 )
			{
				length = avcodec.avcodec_decode_video2(codecContext, frame, got_pic, packet);
				if( length > 0 ) {
					offset += length;
					packet.size(packet.size() - length);
					packet.data(videoData.position(offset));
				} else 
				{
					break;
				}
			}

			// Converts all rows of the decoded YUV420P picture into the RGB24 picture sized by
			// rebuildScaler.
			length = codecContext.height();
			swscale.sws_scale(swsContext, framePointers, frame.linesize(), 0, length, picturePointers, picture.linesize());

			// Only plane 0 is copied, linesize times height bytes; for a 1920x1080 picture with a
			// 5760-byte line that is 6,220,800 bytes, which toArgbPixels packs into 2,073,600
			// pixels.
			frameSize = picture.linesize(0) * length;
			frameData = new byte[frameSize];
			picture.data(0).get(frameData, 0, frameSize);
			argb = toArgbPixels(frameData);
			if(activity != null && this.imageView != null)
	    	{
				// Row stride and width are both frameWidth pixels.
				Bitmap bimg = Bitmap.createBitmap (argb, 0, frameWidth, frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
				if(bimg != null)
				{
					refreshImage(bimg);
				}
				/* frame is shown here, nothing is returned */
				argb = null;
	    	}
		}
		catch( Exception e )
		{
			System.out.println(e.getMessage());
		}
		finally
		{
			// Requests a collection after every frame, whether decoding succeeded or not.
			System.gc();
		}
		return argb;
	}
	
	/**
	 * Repeats relay lookup and streaming until running is cleared. A failed lookup waits 1 s; an
	 * empty, loopback or localhost address is logged and the lookup is repeated at once.
	 */
	private void runLoop()
	{		
		VEHICLE_Srv objService = null;
		while( running )
		{
			// Reset so a new stream reads the frame size again from its first SPS.
			frameSizeSent = false;

			objService = new VEHICLE_Srv( this.serverHost, String.valueOf(this.port), this.userName, this.password );
			if( objService.runVDVR_GetRelaySrvAddr(deviceId, channel) )
			{
				String relaySrvAddress = objService.getrelayHost();
				int relaySrvPort = objService.getrelayPort();
				if( relaySrvAddress == null || relaySrvAddress.equals("") || relaySrvAddress.equals("127.0.0.1") || relaySrvAddress.equalsIgnoreCase("LOCALHOST") )
				{
					System.out.println("vehicleDecode 001:"+this.serverHost+","+deviceId+"," +relaySrvAddress+","+relaySrvPort);
				}
				else 
				{
					Log.i("TAG","vehicleDecode 002:" + relaySrvAddress + "," + relaySrvPort + ", runVDVR~");						
					/* stream from the relay server until the connection loop ends */
					if( audioMode )
					{
						Log.i("TAG","vehicleDecode 003 Audio");
						streamAudio(relaySrvAddress, relaySrvPort, channel, deviceId );
					}
					else
					{
						Log.i("TAG","vehicleDecode 003 Video");
						System.out.println(deviceId + " runVDVR~~");
						streamVideo(relaySrvAddress, relaySrvPort, channel, deviceId );
					}
				}
			}
			else
			{
				/* relay server lookup failed, wait a while before retrying */
				try
				{
					Thread.sleep(1000);
				}
				catch( Exception e )
				{
				}
			}
		}
	}
	
	/**
	 * Get audio data from server, then decode audio data into PCM data
	 */
	private void streamAudio( String serverHost, int port, int channel, String deviceId )
	{
		byte[] signature = new byte[8];
		byte[] dataLenBytes = new byte[4];
		byte[] remainBytes = new byte[4];
		byte[] seqBytes = new byte[4];
		byte[] header = new byte[36];
		byte[] dataType = new byte[1];		/* A: audio frame, V: video frame */
		byte[] codeType = new byte[1];		/* audio encoding */
		int frameSize = 0;
		byte[] frameData = null;
		// Output buffer for the G.726 decoder; only the sample count it returns is played.
		short[] pcmData1 = new short[2048];
		nativefaadAudio nativeDemo = null;
		int audioCodeType = 0; 
		// Decoding is gated on this, so body bytes are always read but only decoded once an audio
		// header has fixed the encoding.
		boolean bAudioTypeKnown = false;
		boolean bIsAacAudio = false;
		int ret = -1;
		// One AudioTrack is created on the first write and shared by all encodings; the rate it is
		// created with, 8 kHz or 16 kHz for AAC, stays for the rest of the call.
		AudioTrack track = null;
		G711UCodec rawCode = null;
		G711ACodec rawCodeA = null;
		nativeG726Audio nativeAudioG726 = null;
		
		while( running )
		{
			try
			{
				if( this.socket == null )
				{
					this.state = 2;
					this.socket = new Socket();
					// The connect waits up to 30 s before throwing, which sends the loop to its
					// exception handler.
					this.socket.connect(new InetSocketAddress(serverHost, port), 30000);
					inputStream = this.socket.getInputStream();
					outputStream = this.socket.getOutputStream();
					
					String tmp_str = String.valueOf(System.currentTimeMillis() / 1000);
					if( tmp_str.length() > 8 )
						tmp_str = tmp_str.substring(tmp_str.length() - 8);
					
					String login_str = this.userName + "-" + tmp_str;
					byte[] sendByte = buildAudioRequest(channel, this.userName, this.password, deviceId, login_str, true);
					this.outputStream.write(sendByte);
					// The 16-byte reply to the request is read and discarded before header parsing
					// starts.
					byte[] buffer = new byte[16];
					ret = GetVideoThread.readFully(inputStream, buffer, 16);
				}
				
				// Unlike the video path, headers are read as fixed 36-byte blocks, with no
				// byte-by-byte scan for the signature.
				if( this.state == 2 )
				{
					/* read frame header: signature (3GTSV100), seq, 4 bytes, data length, data type, encoding */
					ret = GetVideoThread.readFully(inputStream, header, 36);
					for( int i = 0; i < 8; i++ )
						signature[i] = header[i];
					for( int i = 0; i < 4; i++ )
						seqBytes[i] = header[i + 8];
					for( int i = 0; i < 4; i++ )
						remainBytes[i] = header[i + 12];
					for( int i = 0; i < 4; i++ )
						dataLenBytes[i] = header[i + 16];
					frameSize = ByteArrayToInt(dataLenBytes);
					
					/* assign audio format and data type */
					dataType[0] = header[24];
					codeType[0] = header[25];

					// A short read, from end of stream or a closed socket, closes the connection;
					// a full block without the signature keeps state 2 and the next 36 bytes are
					// tried as a header.
					if( ret != 36 )
					{
						this.state = 100;
					}
					/* signature verification */
					else if( ( new String(signature) ).equals("3GTSV100") )
					{
						this.state = 101;
						// The encoding is fixed by the first valid audio header for the rest of
						// this call, across reconnects as well. An unknown code leaves
						// audioCodeType at 0, so such frames are read and discarded.
						if( bAudioTypeKnown == false && dataType[0] == 'A' )
						{
							// Codes map to the decoders below: 3 G.726, 5 G.711 u-law, 6 G.711
							// A-law, 8 AAC; the G.726 and G.711 decoders are created here, the AAC
							// decoder only once a frame shows an ADTS sync word.
							if( codeType[0] == 8 )
								audioCodeType = 8;
							else if( codeType[0] == 3 )
							{
								audioCodeType = 3;
								if( nativeAudioG726 == null )
								{
									nativeAudioG726 = new nativeG726Audio();
									nativeAudioG726.nativeInitAudioG726Decoder();
								}
							}
							else if( codeType[0] == 5 )
							{
								audioCodeType = 5;
								if( rawCode == null )
								{
									rawCode = new G711UCodec();
								}
							}
							else if( codeType[0] == 6 )
							{
								audioCodeType = 6;
								if( rawCodeA == null )
								{
									rawCodeA = new G711ACodec();
								}
							}
							bAudioTypeKnown = true;
						}
					}
				}
				else
				if( this.state != 101 )
				{
					// Reached in state 100 after a short header read: drop the socket so the next
					// pass reconnects.
					closeConnections();
					try
					{
						Thread.sleep(100);
					}
					catch( Exception e1 )
					{
					}
				}
				else
				{
					// Frames with no body go back to header reading. The body of a frame that is
					// not audio is read and dropped, so the next header starts where it should.
					if( frameSize > 0 )
					{
						frameData = readFrameBody(inputStream, frameSize);
						int offset = ( frameData != null ) ? frameData.length : 0;
						if( frameData != null )
						{
							// Decodes only a complete body of an 'A' frame once the encoding is
							// known; everything else is consumed and dropped.
							if( bAudioTypeKnown && offset > 0 && offset == frameSize && (new String(dataType)).equals("A") )
							{
								byte[] r_byte = new byte[frameSize];
								// For a 996-byte frame, bytes 4 to 483 and 500 to 979 are packed
								// together and only those 960 bytes are decoded. r_byte keeps
								// length 996 and bytes 960 onward stay zero.
								if( frameSize != 996 )
								{
									System.arraycopy(frameData, 0, r_byte, 0, frameSize);
								}
								else
								{
									/* 996-byte frames carry two 480-byte blocks */
									System.arraycopy(frameData, 4, r_byte, 0, 480);
									System.arraycopy(frameData, 500, r_byte, 480, 480);
									frameSize = 960;
								}
								
								if( audioCodeType == 3 )
								{
									/* G.726 */
									if(nativeAudioG726 != null)
									{
										// Only the decoded samples are written: 960 bytes give 1920.
										int samples = nativeAudioG726.nativeDoAudioG72632Decode(r_byte, frameSize, pcmData1);

										// Copies only the decoded samples before the byte
										// conversion, so samples left in pcmData1 from an earlier
										// frame are not played.
										byte[] pcmBytes = ShortArray2ByteArray(Arrays.copyOf(pcmData1, samples));

										// Played only while running and playAudio are both true;
										// otherwise the decoded data is dropped.
										if(running && playAudio)
										{
											if( track == null )
											{
												// The track's buffer is twice the minimum for 8 kHz
												// mono 16-bit PCM.
												int minSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
												track = new AudioTrack (AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
														AudioFormat.ENCODING_PCM_16BIT, minSize * 2, AudioTrack.MODE_STREAM);
												track.setStereoVolume(0.9f, 0.9f);
												track.play();
											}
											track.write(pcmBytes, 0, pcmBytes.length);
										}
									}									
								}
								else if( audioCodeType == 5 )
								{
									/* G.711 u-law */
									if(rawCode != null)
									{
										// G.711 gives one 16-bit sample per input byte: 960 bytes
										// give 960 samples and 1920 PCM bytes.
										short[] pcmData = new short[frameSize];
										rawCode.decode(pcmData, r_byte, frameSize, 0);
										byte [] pcmBytes = ShortArray2ByteArray(pcmData);
										if(running && playAudio)
										{
											if( track == null )
											{
												int minSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
												track = new AudioTrack (AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
														AudioFormat.ENCODING_PCM_16BIT, minSize * 2, AudioTrack.MODE_STREAM);
												track.setStereoVolume(0.9f, 0.9f);
												track.play();
											}
											track.write(pcmBytes, 0, pcmBytes.length);
										}
									}
								}
								else if( audioCodeType == 6 )
								{
									/* G.711 A-law */
									if(rawCodeA != null)
									{
										short[] pcmData = new short[frameSize];
										rawCodeA.decode(pcmData, r_byte, frameSize, 0);
										byte [] pcmBytes = ShortArray2ByteArray(pcmData);
										if(running && playAudio)
										{
											if( track == null )
											{
												int minSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
												track = new AudioTrack (AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
														AudioFormat.ENCODING_PCM_16BIT, minSize * 2, AudioTrack.MODE_STREAM);
												track.setStereoVolume(0.9f, 0.9f);
												track.play();
											}
											track.write(pcmBytes, 0, pcmBytes.length);
										}
									}
								}
								else if( audioCodeType == 8 )
								{
									/* AAC: look for an ADTS sync word first */
									if( bIsAacAudio == false )
									{
										int i1 = 0;
										// Looks for 0xFF followed by a byte whose top four bits
										// are set; once found, bIsAacAudio stays true and later
										// frames skip the scan.
										while (i1 < frameSize - 1)
										{
											if(( r_byte[i1] & 0xFF ) == 0xFF && ( r_byte[i1+1] & 0xF0 ) == 0xF0)
											{
												bIsAacAudio = true;
												break;
											}
											i1++;
										}
									}
									if (bIsAacAudio)
									{										
										if( nativeDemo == null )
										{
											nativeDemo = new nativefaadAudio();
											// The decoder is set up from the first frame that
											// passed the scan; on failure it is closed and the
											// scan runs again on the next frame.
											if(nativeDemo.nativeAACInit(r_byte, frameSize) < 0)
											{
												// failed.
												nativeDemo.nativeAACClose();
												nativeDemo = null;
												bIsAacAudio = false;
											}
										}
										if(nativeDemo != null)
										{
											byte[] pcmBytes = null;
											pcmBytes = nativeDemo.nativeAACDecode(r_byte, frameSize);
											if(pcmBytes != null && pcmBytes.length > 0)
											{
												if(running && playAudio)
												{
													if( track == null )
													{
														// AAC output is played at 16 kHz, the other
														// encodings at 8 kHz.
														int minSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
														track = new AudioTrack (AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
																AudioFormat.ENCODING_PCM_16BIT, minSize * 2, AudioTrack.MODE_STREAM);
														track.setStereoVolume(0.9f, 0.9f);
														track.play();
													}
													track.write(pcmBytes, 0, pcmBytes.length);
												}
											}
										}
									}
								}
							}
							// Once a body has been read in full, decoded or not, go back to header
							// reading.
							this.state = 2;
							frameSize = 0;
						}
						else
						{
							// readFrameBody returned null because the stream ended mid-body, so
							// the connection is closed.
							this.state = 100;
							frameSize = 0;
						}
					}
					else
					{
						this.state = 2;
						frameSize = 0;
					}
				}
				// Every pass sleeps 10 ms, so reading a header and then its body takes at least 20
				// ms.
				Thread.sleep(10);
			}
			catch( SocketException e )
			{
				closeConnections();
			}
			catch( Exception e )
			{				
				e.printStackTrace();
				closeConnections();
				try
				{
					Thread.sleep(100);
				}
				catch( Exception e1 )
				{
				}
			}
		}
		
		// Releases the AAC decoder and stops and releases the track once running is false.
		closeConnections();
		if( nativeDemo != null )
			nativeDemo.nativeAACClose();
		if(track != null)
		{
			try 
			{
				track.stop();
				track.release();
			} 
			catch (Exception e) 
			{
				
			}
		}
	}

	/**
	 * Packs RGB24 bytes three at a time into opaque ARGB ints: 0xFF, 0x80, 0x00 becomes
	 * 0xFFFF8000. An empty array gives null.
	 */
	private int[] toArgbPixels(byte[] rgb)
	{
		int[] ret = null;
		int length = rgb.length;
		if (length == 0)
			return null;
		// With 1 or 2 leftover bytes an extra pixel is added and set to opaque black; 7 bytes give
		// two real pixels and a black third.
		int remain = length % 3;
		int size = length / 3 + ((remain != 0) ? 1 : 0);
		ret = new int[size];
		if (remain == 0) {
			for (int i = 0; i < size; i++) {
				int x = i * 3;
				int r = HextoDec(rgb[x]);
				int g = HextoDec(rgb[x+1]);
				int b = HextoDec(rgb[x+2]);
				ret[i] = ((r << 16) | (g <<8) | b ) | (255<<24);
			}
		} else {
			for (int i = 0; i < size - 1; i++) {
				int x = i * 3;
				int r = HextoDec(rgb[x]);
				int g = HextoDec(rgb[x+1]);
				int b = HextoDec(rgb[x+2]);
				ret[i] = ((r << 16) | (g <<8) | b) | (255<<24);
			}
			ret[size - 1] = 0xFF000000;
		}
		return ret;
	}
	
	/**
	 * Closes the input stream, output stream and socket in that order and nulls each; the null
	 * socket makes the stream loops reconnect. An exception skips the remaining closes and is only
	 * printed.
	 */
	private void closeConnections()
	{
		try
		{
			if( this.inputStream != null )
			{
				inputStream.close();
				inputStream = null;
			}
			if( this.outputStream != null )
			{
				outputStream.close();
				outputStream = null;
			}
			if( this.socket != null )
			{
				this.socket.close();
				this.socket = null;
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Frees the previous RGB picture buffers and scaler, then allocates an RGB24 picture of
	 * frameWidth x frameHeight and a fast-bilinear scaler from the codec context's YUV420P size to
	 * it. Call it after changing the codec context's size, since that is read as the source size.
	 */
	private void rebuildScaler()
	{
		if( this.picture != null )
			avcodec.avpicture_free(this.picture);
		if( this.swsContext != null )
		{
			swscale.sws_freeContext(this.swsContext);
		}
		avcodec.avpicture_alloc(this.picture, avutil.AV_PIX_FMT_RGB24, this.frameWidth, this.frameHeight);
		swsContext = swscale.sws_getContext(this.codecContext.width(), this.codecContext.height(), avutil.AV_PIX_FMT_YUV420P,
				this.frameWidth, this.frameHeight, avutil.AV_PIX_FMT_RGB24, swscale.SWS_FAST_BILINEAR, (swscale.SwsFilter)null, (swscale.SwsFilter)null, (double[])null);
	}
	
	/**
	 * Stops the thread from outside: closing the streams and socket makes a blocked read throw,
	 * and the loop then sees running false and exits. The fields are not nulled here; the loop's
	 * closeConnections does that.
	 */
	public void SetRunning( boolean running )
	{
		this.running = running;
		if( !this.running )
		{
			try
			{
				if( this.inputStream != null )
					inputStream.close();
			}
			catch( Exception e )
			{
			}
			
			try
			{
				if( this.outputStream != null )
					outputStream.close();
			}
			catch( Exception e )
			{
			}
			
			try
			{
				if( this.socket != null )
					socket.close();
			}
			catch( Exception e )
			{
			}			
		}
	}
	public boolean isbIsOutputAudioData()
	{
		return outputAudio;
	}

	public boolean isbIsOutputImageData()
	{
		return outputImage;
	}
	/**
	 * Posts a BitmapDisplayTask for the bitmap to the UI thread; activity must be non-null, which
	 * decodeVideoFrame checks before calling.
	 */
	public void refreshImage(Bitmap bimg) {
		 this.activity.runOnUiThread(new BitmapDisplayTask(this, bimg));
	}		
	/**
	 * Thread entry point: logs the start and runs runLoop until running is cleared.
	 */
	@Override
	public void run()
	{
		System.out.println(deviceId + " run~~");
		Log.i("TAG", "vehicleDecode Start");
		
		runLoop();
	}

	/**
	 * Can be changed while streaming; it takes effect on the next decoded audio frame.
	 */
	public void setPlayAudio(boolean playAudio) 
	{
		this.playAudio = playAudio;
	}
	public void setbIsOutputAudioData(boolean bIsOutputAudioData)
	{
		this.outputAudio = bIsOutputAudioData;
	}
	public void setbIsOutputImageData(boolean bIsOutputImageData)
	{
		this.outputImage = bIsOutputImageData;
	}
}
