package com.calmenex.analytis;

import java.util.HashMap;

/**
 * Hands an ad event's details to the game as JSON.
 */
public final class AdCallbackTask implements Runnable {
    public final HashMap<String, Object> info;

    public AdCallbackTask(HashMap<String, Object> info) {
        this.info = info;
    }

    @Override
    public void run() {
        PluginAppLovin.nativeAdCallBak(PluginAppLovin.gson.toJson(info));
    }
}
