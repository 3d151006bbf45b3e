package plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.AppHolder;

import com.adjust.sdk.Adjust;

import java.util.HashMap;
import java.util.Iterator;

import logging.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Adjust settings that the game keeps as a JSON object (name to token, "apptoken" among them) in the engine's
 * store under "adjust_config". getInstance() reads the stored copy, so the app token is known at the next start;
 * loadConfig() reads it again and makes the event tokens available.
 */
public final class AdjustConfigLoader implements ActivityEventListener {
    public static final String TAG = "AdjustConfigLoader";
    private static AdjustConfigLoader instance;
    public HashMap<String, String> cachedConfig = new HashMap<>();
    public HashMap<String, String> eventTokens = new HashMap<>();

    public static synchronized AdjustConfigLoader getInstance() {
        if (instance == null) {
            instance = new AdjustConfigLoader();
            instance.cachedConfig = readStoredConfig();
            ActivityListenerRegistry.listeners.add(instance);
        }
        return instance;
    }

    public void loadConfig() {
        cachedConfig = readStoredConfig();
        eventTokens = new HashMap<>(cachedConfig);
    }

    private static HashMap<String, String> readStoredConfig() {
        HashMap<String, String> config = new HashMap<>();
        Application application = AppHolder.getApplication();
        if (application == null) {
            return config;
        }
        String json = application.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getString("adjust_config", null);
        if (json == null) {
            return config;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.put(key, object.get(key).toString());
            }
        } catch (JSONException e) {
            LogUtils.error(e, "Failed to read adjust_config");
        }
        return config;
    }

    /**
     * Tells Adjust when an activity comes to the front and leaves it.
     */
    public static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public AdjustLifecycleCallbacks(AdjustConfigLoader loader) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
}
