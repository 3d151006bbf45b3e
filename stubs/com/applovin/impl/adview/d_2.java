// Stand-in for the AppLovin SDK's postback dispatch (shrunk name): logs what it was handed.
package com.applovin.impl.adview;

import android.util.Log;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.network.i_2;
import com.applovin.sdk.AppLovinPostbackListener;

public final class d_2 {
    public static void b(i_2 request, AppLovinPostbackListener listener, n_2 sdk) {
        Log.d("d_2", "b " + request + " " + listener + " " + sdk);
    }
}
