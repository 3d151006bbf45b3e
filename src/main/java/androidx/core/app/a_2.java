package androidx.core.app;

import com.calmenex.analytis.PluginAppLovin;

import java.util.HashMap;

/**
 * Hands an ad event's details to the game as JSON.
 */
public final class a_2 implements Runnable {
    public final HashMap<String, Object> info;

    public a_2(HashMap<String, Object> info) {
        this.info = info;
    }

    @Override
    public void run() {
        PluginAppLovin.nativeAdCallBak(PluginAppLovin.gson.toJson(info));
    }
}
