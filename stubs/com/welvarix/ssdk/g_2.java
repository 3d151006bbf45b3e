// Stand-in for the S SDK's battery probe: a() reads the battery state, b() its level, c() "1" while charging.
package com.welvarix.ssdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class g_2 {
    private static g_2 instance;
    private final Context context;
    private Intent battery;

    private g_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized g_2 a(Context context) {
        if (instance == null) instance = new g_2(context);
        return instance;
    }

    public synchronized void a() {
        battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public synchronized String b() {
        if (battery == null) a();
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? "-1" : String.valueOf(level * 100 / scale);
    }

    public synchronized String c() {
        if (battery == null) a();
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 ? "1" : "0";
    }
}
