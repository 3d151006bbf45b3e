// Stand-in for the AppLovin SDK's bundled ExoPlayer media format (shrunk name).
package com.applovin.exoplayer2;

public class v_2 {
}
