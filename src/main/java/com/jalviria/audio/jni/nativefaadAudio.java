package com.jalviria.audio.jni;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.FloatPointer;
import org.bytedeco.javacpp.PointerPointer;
import org.bytedeco.javacpp.avcodec;
import org.bytedeco.javacpp.avutil;

/**
 * AAC decoder for ADTS frames (16 kHz mono from the devices). The work is done by FFmpeg's "aac"
 * decoder of the bytedeco presets: nativeAACInit opens it (below 0 = failure, also when the native
 * library can't be loaded on this machine), nativeAACDecode turns one frame into 16-bit
 * little-endian PCM of the first channel, nativeAACClose frees it.
 */
public class nativefaadAudio
{
	private avcodec.AVCodecContext codecContext = null;
	private avutil.AVFrame frame = null;
	private avcodec.AVPacket packet = null;

	public int nativeAACInit(byte[] firstFrame, int len)
	{
		try
		{
			avcodec.avcodec_register_all();
			avcodec.AVCodec codec = avcodec.avcodec_find_decoder(avcodec.AV_CODEC_ID_AAC);
			if( codec == null )
				return -1;
			codecContext = avcodec.avcodec_alloc_context3(codec);
			if( codecContext == null || avcodec.avcodec_open2(codecContext, codec, (PointerPointer) null) < 0 )
				return -1;
			frame = avutil.av_frame_alloc();
			packet = new avcodec.AVPacket();
			avcodec.av_init_packet(packet);
			return 0;
		}
		catch( Throwable e )
		{
			System.out.println("nativeAACInit:" + e);
			return -1;
		}
	}

	public byte[] nativeAACDecode(byte[] adtsFrame, int len)
	{
		if( codecContext == null || len <= 0 )
			return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BytePointer data = new BytePointer(len);
		data.put(adtsFrame, 0, len);
		packet.data(data);
		packet.size(len);
		if( avcodec.avcodec_send_packet(codecContext, packet) >= 0 )
		{
			while( avcodec.avcodec_receive_frame(codecContext, frame) >= 0 )
			{
				int n = frame.nb_samples();
				float[] samples = new float[n];
				new FloatPointer(frame.extended_data(0)).get(samples, 0, n);
				ByteBuffer pcm = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN);
				for( float s : samples )
					pcm.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(s * 32767f))));
				out.write(pcm.array(), 0, n * 2);
				avutil.av_frame_unref(frame);
			}
		}
		packet.data(null);
		packet.size(0);
		data.deallocate();
		return out.toByteArray();
	}

	public void nativeAACClose()
	{
		if( codecContext != null )
			avcodec.avcodec_free_context(codecContext);
		if( frame != null )
			avutil.av_frame_free(frame);
		codecContext = null;
		frame = null;
	}
}
