// Stand-in for the AppLovin SDK's ad cache (shrunk name): logs what it was handed.
package com.applovin.impl.sdk.b;

import android.util.Log;

import com.applovin.impl.sdk.ad.e;

public class b_2 {
    public static void d(b_2 owner, e ad, Runnable task) {
        Log.d("b_2", "d " + owner + " " + ad + " " + task);
    }
}
