// Stand-in for the S SDK's device lookups: screen size and mobile network operator.
package com.welvarix.ssdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public final class f_2 {
    private f_2() {}

    /** The screen size in pixels, "widthxheight". */
    public static String a(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return m.widthPixels + "x" + m.heightPixels;
    }

    /** The mobile network operator's name ("" without one). */
    public static String b(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }
}
