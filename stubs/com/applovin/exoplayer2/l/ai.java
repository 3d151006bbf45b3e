// Stand-in for the AppLovin SDK's bundled ExoPlayer Util (shrunk name): the device's SDK level.
package com.applovin.exoplayer2.l;

import android.os.Build;

public final class ai {
    public static final int acV = Build.VERSION.SDK_INT;
}
