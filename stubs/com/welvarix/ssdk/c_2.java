// Stand-in for the S SDK's OS-version lookup.
package com.welvarix.ssdk;

public final class c_2 {
    private c_2() {}

    public static String b() {
        return android.os.Build.VERSION.RELEASE;
    }
}
