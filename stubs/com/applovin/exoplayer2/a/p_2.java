// Stand-in for the AppLovin SDK's bundled ExoPlayer lambda group: audio attributes from a Bundle.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.b.d_2;
import com.applovin.exoplayer2.g_2;

public final class p_2 {
    public static final g_2.a_2<d_2> f = d_2::a;
}
