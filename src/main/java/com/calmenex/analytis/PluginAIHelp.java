/*
 * Holds one lazily made support plugin and adds it to the activity listener registry when it is
 * first made. getInstance is synchronized, so concurrent first calls still make and register a
 * single instance. The nested callback only writes the success flag and message of the support
 * SDK's initialisation to the debug log.
 */
package com.calmenex.analytis;

import android.util.Log;

import net.aihelp.init.OnAIHelpInitializedCallback;

import plugin.ActivityEventListener;
import plugin.ActivityListenerRegistry;

/**
 * The customer-support plugin; JNIBridge drives AIHelp through it.
 */
public final class PluginAIHelp implements ActivityEventListener {
    private static PluginAIHelp instance;

    public static synchronized PluginAIHelp getInstance() {
        if (instance == null) {
            instance = new PluginAIHelp();
            ActivityListenerRegistry.listeners.add(instance);
        }
        return instance;
    }

    public static final class InitCallback implements OnAIHelpInitializedCallback {
        public InitCallback(PluginAIHelp plugin) {
        }

        @Override
        public void onAIHelpInitialized(boolean isSuccess, String message) {
            Log.d("PluginAIHelp", "onAIHelpInitialized " + isSuccess + " " + message);
        }
    }
}
