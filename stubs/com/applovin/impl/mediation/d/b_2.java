// Stand-in for the AppLovin SDK's mediation signal collector (shrunk name): logs what it was handed.
package com.applovin.impl.mediation.d;

import android.util.Log;

import com.applovin.impl.mediation.b.g_2;
import com.applovin.impl.mediation.b.h_2;

public class b_2 {
    public static void a(b_2 owner, h_2 settings, g_2.a_2 callback) {
        Log.d("b_2", "a " + owner + " " + settings + " " + callback);
    }
}
