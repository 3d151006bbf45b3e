// Stand-in for the Cocos2d-x engine's helper: the current activity, activity-result listeners, the GL thread
// (the main looper here) and the engine's key-value store (SharedPreferences "Cocos2dxPrefsFile").
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class Cocos2dxHelper {
    static Activity activity;
    public static final Set<PreferenceManager.OnActivityResultListener> onActivityResultListeners = new LinkedHashSet<>();

    public static Activity getActivity() {
        return activity;
    }

    public static void addOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        onActivityResultListeners.add(listener);
    }

    public static void runOnGLThread(Runnable runnable) {
        // Runs the task on the main thread; the real helper queues it on the engine's GL rendering
        // thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static SharedPreferences store() {
        return activity.getSharedPreferences("Cocos2dxPrefsFile", 0);
    }

    public static String getStringForKey(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public static void setStringForKey(String key, String value) {
        store().edit().putString(key, value).apply();
    }
}
