// Stand-in for the AppLovin SDK's bundled ExoPlayer media load data (shrunk name).
package com.applovin.exoplayer2.h;

public class m_2 {
}
