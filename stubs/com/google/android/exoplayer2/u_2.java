// Stand-in for ExoPlayer's media period queue (shrunk name) and its analytics collector type.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.drm.b_2;
import com.google.android.exoplayer2.source.j_2;
import com.google.android.exoplayer2.source.k_2;

import java.util.List;

public class u_2 {
    public final a_2 c;

    public u_2(a_2 collector) {
        c = collector;
    }

    // Analytics collector: hears media source and DRM events, and queue updates.
    public interface a_2 extends k_2, b_2 {
        void x(List<?> queue, j_2.b_2 readingPeriodId);
    }
}
