// Stand-in for Play Core's component enabler.
package com.google.android.play.core.internal;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class d_2 {
    public static void c(PackageManager pm, ComponentName component, int state) {
        if (pm.getComponentEnabledSetting(component) != state) {
            pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
        }
    }
}
