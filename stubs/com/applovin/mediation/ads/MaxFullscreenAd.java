// Stand-in for the shared part of AppLovin MAX's full-screen ads: no network, so nothing ever loads.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

abstract class MaxFullscreenAd {
    final String unitId;
    final Activity activity;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    MaxFullscreenAd(String unitId, Activity activity) {
        this.unitId = unitId;
        this.activity = activity;
        log("new " + unitId + " " + activity);
    }

    void log(String msg) {
        Log.d("AppLovin", getClass().getSimpleName() + " " + msg);
    }

    public void setListener(MaxAdListener listener) {
        log("setListener " + listener);
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        log("setRevenueListener " + listener);
        revenueListener = listener;
    }

    /**
     * Always false in this stub, unlike MAX, which returns true once an ad has loaded.
     */
    public boolean isReady() {
        log("isReady false");
        return false;
    }

    /**
     * Never fetches an ad: a set listener always gets onAdLoadFailed, posted to the main thread.
     */
    public void loadAd() {
        log("loadAd " + unitId);
        MaxAdListener l = listener;
        if (l != null) post(() -> l.onAdLoadFailed(unitId, new MaxError(-1009, "no network")));
    }

    public void showAd() {
        log("showAd " + unitId);
        MaxAdListener l = listener;
        if (l != null) post(() -> l.onAdDisplayFailed(null, new MaxError(-24, "no ad loaded")));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
