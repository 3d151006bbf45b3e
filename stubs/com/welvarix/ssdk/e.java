// Stand-in for the S SDK's app-info lookup: the app's version name.
package com.welvarix.ssdk;

import android.content.Context;

public final class e {
    private e() {}

    public static String b(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception ex) {
            return "";
        }
    }
}
