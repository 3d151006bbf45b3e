// Stand-in for ExoPlayer's audio renderer event listener (shrunk name) and its dispatcher.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.o_2;

import p1.f_2;

public interface c_2 {
    void r(o_2 format);

    void b(o_2 format, f_2 evaluation);

    void onAudioDecoderInitialized(String name, long initializedMs, long durationMs);

    class a_2 {
        public final c_2 b;

        public a_2(c_2 listener) {
            b = listener;
        }
    }
}
