// Stand-in for the AppLovin SDK's ad view tracker (shrunk name): logs what it was handed.
package com.applovin.impl.sdk.a;

import android.util.Log;
import android.view.View;

import java.util.List;

public class b_2 {
    public static void f(b_2 owner, View view, List<?> list) {
        Log.d("b_2", "f " + owner + " " + view + " " + list);
    }

    public static void b(b_2 owner, String label, Runnable task) {
        Log.d("b_2", "b " + owner + " " + label + " " + task);
    }
}
