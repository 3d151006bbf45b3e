// Stand-in for ExoPlayer's AdsMediaSource and its component listener type.
package com.google.android.exoplayer2.source.ads;

public class AdsMediaSource {
    public interface a_2 {
    }
}
