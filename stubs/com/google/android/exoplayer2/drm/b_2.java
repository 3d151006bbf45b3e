// Stand-in for ExoPlayer's DRM session event listener (shrunk name) and its dispatcher.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.source.j_2;

public interface b_2 {
    void w(int windowIndex, j_2.b_2 periodId, Exception error);

    class a_2 {
        public final int a;
        public final j_2.b_2 b;

        public a_2(int windowIndex, j_2.b_2 periodId) {
            a = windowIndex;
            b = periodId;
        }
    }
}
