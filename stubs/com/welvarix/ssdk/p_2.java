// Stand-in for the S SDK's permission check: no permission named, or the app holds it.
package com.welvarix.ssdk;

import android.content.Context;
import android.content.pm.PackageManager;

public final class p_2 {
    private p_2() {}

    public static boolean a(Context context, String permission) {
        boolean granted = permission == null || permission.isEmpty()
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        android.util.Log.d("SSdk", "p_2.a " + permission + " " + granted);
        return granted;
    }
}
