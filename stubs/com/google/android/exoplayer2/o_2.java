// Stand-in for ExoPlayer's media format (shrunk name).
package com.google.android.exoplayer2;

public class o_2 {
}
