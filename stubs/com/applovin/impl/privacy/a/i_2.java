// Stand-in for the AppLovin SDK's consent prompt presenter (shrunk name): logs what it was handed.
package com.applovin.impl.privacy.a;

import android.app.Activity;
import android.util.Log;

public class i_2 {
    public static void c(i_2 owner, e prompt, Activity activity) {
        Log.d("i_2", "c " + owner + " " + prompt + " " + activity);
    }
}
