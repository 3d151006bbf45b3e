// Stand-in for ExoPlayer's video renderer event listener (shrunk name) and its dispatcher.
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.o_2;

import p1.f_2;

public interface d_2 {
    void p(o_2 format);

    void c(o_2 format, f_2 evaluation);

    void onVideoDecoderInitialized(String name, long initializedMs, long durationMs);

    class a_2 {
        public final d_2 b;

        public a_2(d_2 listener) {
            b = listener;
        }
    }
}
