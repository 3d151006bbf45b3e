// Stand-in for the AppLovin SDK's bundled ExoPlayer decoder reuse evaluation (shrunk name).
package com.applovin.exoplayer2.c;

public class h_2 {
}
