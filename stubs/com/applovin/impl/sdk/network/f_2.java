// Stand-in for the AppLovin SDK's postback manager (shrunk name): no network; logs what it was handed.
package com.applovin.impl.sdk.network;

import android.util.Log;

import com.applovin.sdk.AppLovinPostbackListener;

public class f_2 {
    public static void a(f_2 owner, h_2 request, AppLovinPostbackListener listener) {
        Log.d("f_2", "a " + owner + " " + request + " " + listener);
    }
}
