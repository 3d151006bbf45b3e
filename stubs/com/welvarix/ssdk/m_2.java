// Stand-in for the S SDK's worker start hook (plain: logs).
package com.welvarix.ssdk;

public final class m_2 {
    private m_2() {}

    public static void b() {
        android.util.Log.d("SSdk", "m_2.b worker started");
    }
}
