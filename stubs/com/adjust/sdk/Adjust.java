// Stand-in for the Adjust SDK (plain: logs what it is handed, sends nothing).
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

public class Adjust {
    /**
     * Unlike the Adjust SDK, nothing is sent anywhere; each call only logs one line under the tag
     * Adjust.
     */
    static void log(String msg) {
        Log.d("Adjust", msg);
    }

    public static void onCreate(AdjustConfig config) { log("onCreate " + config); }
    public static void trackEvent(AdjustEvent event) { log("trackEvent " + event); }
    public static void trackAdRevenue(AdjustAdRevenue revenue) { log("trackAdRevenue " + revenue); }
    public static void addSessionCallbackParameter(String key, String value) { log("addSessionCallbackParameter " + key + "=" + value); }
    public static void setPushToken(String token, Context context) { log("setPushToken " + token + " " + context); }
    public static void onResume() { log("onResume"); }
    public static void onPause() { log("onPause"); }
}
