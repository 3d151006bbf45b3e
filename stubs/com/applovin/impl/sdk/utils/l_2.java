// Stand-in for the AppLovin SDK's image loading utils (shrunk name): no network; logs what it was handed.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.applovin.impl.sdk.n_2;

public final class l_2 {
    public static void c(String url, n_2 sdk, ImageView view) {
        Log.d("l_2", "c " + url + " " + sdk + " " + view);
    }

    public static void f(n_2 sdk, Bitmap bitmap, ImageView view) {
        Log.d("l_2", "f " + sdk + " " + bitmap + " " + view);
    }
}
