// Stand-in for Adjust's OAID plugin (plain: logs the call).
package com.adjust.sdk.oaid;

import android.content.Context;
import android.util.Log;

public class AdjustOaid {
    public static void readOaid(Context context) {
        Log.d("Adjust", "readOaid " + context);
    }
}
