// Stand-in for ExoPlayer's Util (shrunk name): the device's SDK level.
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class f_2 {
    public static final int a = Build.VERSION.SDK_INT;
}
