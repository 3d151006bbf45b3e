// Stand-in for ExoPlayer's MediaSource (shrunk name) and its media period id.
package com.google.android.exoplayer2.source;

public interface j_2 {
    class b_2 {
    }
}
