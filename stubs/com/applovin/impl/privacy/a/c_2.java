// Stand-in for the AppLovin SDK's consent flow (shrunk name): logs what it was handed.
package com.applovin.impl.privacy.a;

import android.app.Activity;
import android.util.Log;

public class c_2 {
    public interface a_2 {
    }

    public static void f(c_2 owner, Activity activity, a_2 callback) {
        Log.d("c_2", "f " + owner + " " + activity + " " + callback);
    }
}
