// Stand-in for the AIHelp support SDK (plain: logs what it is handed; no server, so init reports failure).
package net.aihelp.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import net.aihelp.config.ApiConfig;
import net.aihelp.config.UserConfig;

public class AIHelpSupport {
    private static OnAIHelpInitializedCallback callback;

    public static void setOnAIHelpInitializedCallback(OnAIHelpInitializedCallback cb) {
        Log.d("AIHelp", "setOnAIHelpInitializedCallback " + cb);
        callback = cb;
    }

    public static void init(Context context, String appKey, String domain, String appId, String language) {
        Log.d("AIHelp", "init " + context + " " + appKey + " " + domain + " " + appId + " " + language);
        OnAIHelpInitializedCallback cb = callback;
        // Reports failure on the main thread without contacting any server; the real SDK
        // initializes over the network.
        if (cb != null) new Handler(Looper.getMainLooper()).post(() -> cb.onAIHelpInitialized(false, "no network"));
    }

    public static void updateUserInfo(UserConfig config) {
        Log.d("AIHelp", "updateUserInfo " + config);
    }

    public static void show(String entranceId) {
        Log.d("AIHelp", "show " + entranceId);
    }

    public static void show(ApiConfig config) {
        Log.d("AIHelp", "show " + config);
    }
}
