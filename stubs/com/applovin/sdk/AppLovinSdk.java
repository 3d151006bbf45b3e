// Stand-in for the AppLovin MAX SDK entry point (no network: init completes locally).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration config);
    }

    private static AppLovinSdk instance;
    String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        Log.d("AppLovin", "getInstance " + context);
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
        Log.d("AppLovin", "setMediationProvider " + provider);
        mediationProvider = provider;
    }

    /**
     * Makes no network call in this stub: the listener soon gets, on the main thread, a
     * configuration holding only the mediation provider, unlike the real SDK, which fetches its
     * configuration remotely.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        Log.d("AppLovin", "initializeSdk " + context + " " + listener);
        AppLovinSdkConfiguration config = new AppLovinSdkConfiguration(getInstance(context).mediationProvider);
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(config));
    }
}
