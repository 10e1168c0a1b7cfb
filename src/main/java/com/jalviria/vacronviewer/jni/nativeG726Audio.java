package com.jalviria.vacronviewer.jni;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.PointerPointer;
import org.bytedeco.javacpp.ShortPointer;
import org.bytedeco.javacpp.avcodec;
import org.bytedeco.javacpp.avutil;

/**
 * G.726-32 decoder (8 kHz mono, 4 bits a sample, so one byte gives two samples), done by FFmpeg's
 * "g726" decoder of the bytedeco presets, the packing the talk encoder uses. Decoding before
 * nativeInitAudioG726Decoder opens the decoder first. When the native library can't be loaded on
 * this machine nothing is decoded.
 */
public class nativeG726Audio
{
	private avcodec.AVCodecContext codecContext = null;
	private avutil.AVFrame frame = null;
	private avcodec.AVPacket packet = null;

	public void nativeInitAudioG726Decoder()
	{
		try
		{
			avcodec.avcodec_register_all();
			avcodec.AVCodec codec = avcodec.avcodec_find_decoder(avcodec.AV_CODEC_ID_ADPCM_G726);
			codecContext = avcodec.avcodec_alloc_context3(codec);
			codecContext.bits_per_coded_sample(4);
			codecContext.sample_rate(8000);
			codecContext.channels(1);
			if( avcodec.avcodec_open2(codecContext, codec, (PointerPointer) null) < 0 )
			{
				codecContext = null;
				return;
			}
			frame = avutil.av_frame_alloc();
			packet = new avcodec.AVPacket();
			avcodec.av_init_packet(packet);
		}
		catch( Throwable e )
		{
			System.out.println("nativeInitAudioG726Decoder:" + e);
			codecContext = null;
		}
	}

	/**
	 * Decodes len bytes into out (at most out.length samples) and returns the number of samples
	 * written.
	 */
	public int nativeDoAudioG72632Decode(byte[] in, int len, short[] out)
	{
		if( codecContext == null )
			nativeInitAudioG726Decoder();
		if( codecContext == null || len <= 0 )
			return 0;
		int count = 0;
		BytePointer data = new BytePointer(len);
		data.put(in, 0, len);
		packet.data(data);
		packet.size(len);
		if( avcodec.avcodec_send_packet(codecContext, packet) >= 0 )
		{
			while( avcodec.avcodec_receive_frame(codecContext, frame) >= 0 )
			{
				int n = Math.min(frame.nb_samples(), out.length - count);
				new ShortPointer(frame.data(0)).get(out, count, n);
				count += n;
				avutil.av_frame_unref(frame);
			}
		}
		packet.data(null);
		packet.size(0);
		data.deallocate();
		return count;
	}
}
