// Stand-in for the S SDK's permission check: granted only where the app holds the permission as it is named.
package com.welvarix.ssdk;

import android.content.Context;
import android.content.pm.PackageManager;

public final class p_2 {
    private p_2() {}

    public static boolean a(Context context, String permission) {
        boolean granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        android.util.Log.d("SSdk", "p_2.a " + permission + " " + granted);
        return granted;
    }
}
