// Stand-in for the S SDK's memory probe: a() reads the memory state, b() "available/total" bytes.
package com.welvarix.ssdk;

import android.app.ActivityManager;
import android.content.Context;

public final class h_2 {
    private static h_2 instance;
    private final Context context;
    private final ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();

    private h_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized h_2 a(Context context) {
        if (instance == null) instance = new h_2(context);
        return instance;
    }

    public synchronized void a() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) am.getMemoryInfo(memory);
    }

    public synchronized String b() {
        a();
        return memory.availMem + "/" + memory.totalMem;
    }
}
