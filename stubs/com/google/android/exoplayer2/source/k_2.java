// Stand-in for ExoPlayer's media source event listener (shrunk name) and its dispatcher.
package com.google.android.exoplayer2.source;

import m2.f_2;

public interface k_2 {
    void z(int windowIndex, j_2.b_2 periodId, f_2 loadData);

    class a_2 {
        public final int a;
        public final j_2.b_2 b;

        public a_2(int windowIndex, j_2.b_2 periodId) {
            a = windowIndex;
            b = periodId;
        }
    }
}
