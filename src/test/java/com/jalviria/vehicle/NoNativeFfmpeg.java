package com.jalviria.vehicle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.javacpp.avcodec;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Keeps FFmpeg's native code out of tests: no native library is on the test class path, and none
 * exists for linux-arm64. With org.bytedeco.javacpp instrumented and Loader.load() doing nothing,
 * its native calls return defaults; the H.264 decoder's input is recorded instead of decoded, and
 * the G.726 encoder's output is stood in by silence of the same size (4 bits a sample).
 */
public final class NoNativeFfmpeg {
    public static final List<byte[]> decoderInput = Collections.synchronizedList(new ArrayList<>());

    @Implements(Loader.class)
    public static class ShadowLoader {
        @Implementation
        protected static String load() { return null; }
    }

    @Implements(avcodec.class)
    public static class ShadowAvcodec {
        @Implementation
        protected static avcodec.AVCodec avcodec_find_decoder(int id) { return new avcodec.AVCodec(); }

        @Implementation
        protected static avcodec.AVCodecContext avcodec_alloc_context3(avcodec.AVCodec codec) { return new avcodec.AVCodecContext(); }
    }

    @Implements(GetVideoThreadGK.class)
    public static class ShadowGetVideoThreadGK {
        @Implementation
        protected int[] decodeVideoFrame(byte[] frameData, int frameSize) {
            decoderInput.add(Arrays.copyOf(frameData, frameSize));
            return null;
        }
    }

    @Implements(talkGK.class)
    public static class ShadowTalkGK {
        @RealObject talkGK real;

        @Implementation
        protected void sendVoice(byte[] pcm) { real.sendVoice_ffmpeg(new byte[pcm.length / 4]); }
    }
}
