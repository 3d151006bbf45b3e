// Stand-in for the S SDK's install-source lookup: the package that installed the app ("" when unknown).
package com.welvarix.ssdk;

import android.content.Context;

public final class d_2 {
    private d_2() {}

    public static String a(Context context) {
        try {
            String installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            return installer == null ? "" : installer;
        } catch (Throwable t) {
            return "";
        }
    }
}
