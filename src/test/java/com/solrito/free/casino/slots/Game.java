package com.solrito.free.casino.slots;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.device.ComponentUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import plugin.ActivityListenerRegistry;

/** Launches the app as Android does and reads what reached the game: the engine's store, where the natives write. */
public final class Game {
    /** Singletons that outlive a test in Robolectric's class loader; each test starts without them. */
    private static final String[] SINGLETONS = {
            "billing.BillingHolder.instance", "com.calmenex.analytis.PluginAppLovin.instance", "fb.FBHandler.instance",
            "plugin.AdjustConfigLoader.instance", "plugin.AnalyticsHub.instance", "com.calmenex.analytis.PluginAIHelp.instance",
            "network.NetworkService.instance", "com.calmenex.analytis.CustomInstallReceiver.referrer", "com.welvarix.ssdk.ces.e.j"};

    public static void reset() {
        try {
            for (String name : SINGLETONS) {
                int dot = name.lastIndexOf('.');
                Field field = Class.forName(name.substring(0, dot)).getDeclaredField(name.substring(dot + 1));
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ActivityListenerRegistry.listeners.clear();
        // The components keep the context of the first start; each test runs in an application of its own.
        ComponentUtils.contextRef = new WeakReference<>(RuntimeEnvironment.getApplication());
    }

    /** A fresh start: AppActivity created, started and resumed. */
    public static AppActivity launch() {
        reset();
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** What the game was told through the native method (or key) of that name, once the GL thread has run; null if nothing. */
    public static String told(String name) {
        shadowOf(Looper.getMainLooper()).idle();
        return Cocos2dxHelper.getStringForKey(name, null);
    }
}
