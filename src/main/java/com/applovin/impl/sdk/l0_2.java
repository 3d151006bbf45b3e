package com.applovin.impl.sdk;

import app.device.ComponentUtils;

import com.calmenex.analytis.PluginAppLovin;
import com.calmenex.facebook.FBManager;
import com.calmenex.utils.JNIBridge;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import logging.LogUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

import tools.DeviceIds;

/**
 * The app's argument-free callbacks, one instance each: the ad events for the game, the purchase check's end,
 * the reporter's flush, the Facebook login, the "no app" messages and the advertising id fetch.
 */
public final class l0_2 implements Runnable {
    public static final l0_2 d = new l0_2("onAdDisplayed");
    public static final l0_2 e_3 = new l0_2("onAdLoaded");
    public static final l0_2 f = new l0_2("onAdLoadFailed");
    public static final l0_2 g = new l0_2("onAdClicked");
    public static final l0_2 h = new l0_2("onAdHidden");
    public static final l0_2 i = new l0_2("onAdDisplayFailed");
    public static final l0_2 j = new l0_2("j");
    public static final l0_2 k = new l0_2("k");
    public static final l0_2 m = new l0_2("m");
    public static final l0_2 w = new l0_2("w");
    public static final l0_2 x = new l0_2("x");
    public static final l0_2 y = new l0_2("y");
    public static final l0_2 z = new l0_2("z");

    public final String a;

    private l0_2(String a) {
        this.a = a;
    }

    @Override
    public void run() {
        switch (a) {
            case "j":
                JNIBridge.nativeCheckUnVerifiedPurchaseFinished();
                return;
            case "k":
                ComponentUtils.reporter.flushPendingEvents();
                return;
            case "m":
                FBManager.nativeLoginSuccess();
                return;
            case "w":
                JNIBridge.showNoEmailAppMessage();
                return;
            case "x":
                JNIBridge.showNoSmsAppMessage();
                return;
            case "y":
                JNIBridge.showNoShareAppMessage();
                return;
            case "z":
                try {
                    DeviceIds.adsId = AdvertisingIdClient.getAdvertisingIdInfo(Cocos2dxActivity.getContext()).getId();
                } catch (Exception e) {
                    LogUtils.error(e, "Failed to read the advertising id");
                }
                DeviceIds.ready = true;
                return;
            default:
                PluginAppLovin.nativeAdAction(a);
        }
    }
}
