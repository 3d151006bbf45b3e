// Stand-in for the S SDK's helpers: the app's version code, and a sleep.
package com.welvarix.ssdk;

import android.content.Context;

public final class a_2 {
    private a_2() {}

    public static long a(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    public static void a(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
            // the SDK loop just goes on to its next round
        }
    }
}
