// Stand-in for the Chartboost SDK's callback dispatch (shrunk name): logs what it was handed.
package com.chartboost.sdk.impl;

import android.util.Log;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;

public final class d_2 {
    public static void a(AdCallback callback, Ad ad, String message) {
        Log.d("d_2", "a " + callback + " " + ad + " " + message);
    }
}
