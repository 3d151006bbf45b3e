/*
 * Maps each shared callback instance to one action by its name string. run() switches on the name
 * and calls the game's native hooks, the reporter's flush, or a blocking advertising-id lookup.
 * Any name it does not list goes to the ad plugin as an ad action. The instances hold no state
 * besides the name, so the same one can be posted again and again to whichever thread or queue the
 * caller picks.
 */
package plugin;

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
public final class AppCallback implements Runnable {
    public static final AppCallback AD_DISPLAYED = new AppCallback("onAdDisplayed");
    public static final AppCallback AD_LOADED = new AppCallback("onAdLoaded");
    public static final AppCallback AD_LOAD_FAILED = new AppCallback("onAdLoadFailed");
    public static final AppCallback AD_CLICKED = new AppCallback("onAdClicked");
    public static final AppCallback AD_HIDDEN = new AppCallback("onAdHidden");
    public static final AppCallback AD_DISPLAY_FAILED = new AppCallback("onAdDisplayFailed");
    public static final AppCallback PURCHASE_CHECK_FINISHED = new AppCallback("purchaseCheckFinished");
    public static final AppCallback FLUSH_EVENTS = new AppCallback("flushEvents");
    public static final AppCallback LOGIN_SUCCESS = new AppCallback("loginSuccess");
    public static final AppCallback NO_EMAIL_APP = new AppCallback("noEmailApp");
    public static final AppCallback NO_SMS_APP = new AppCallback("noSmsApp");
    public static final AppCallback NO_SHARE_APP = new AppCallback("noShareApp");
    public static final AppCallback FETCH_ADS_ID = new AppCallback("fetchAdsId");

    /**
     * The name is both the switch key and, for the ad events, the text passed to the ad plugin, so
     * a renamed constant must keep its case label in step.
     */
    public final String name;

    private AppCallback(String name) {
        this.name = name;
    }

    @Override
    public void run() {
        switch (name) {
            case "purchaseCheckFinished":
                JNIBridge.nativeCheckUnVerifiedPurchaseFinished();
                return;
            case "flushEvents":
                ComponentUtils.reporter.flushPendingEvents();
                return;
            case "loginSuccess":
                FBManager.nativeLoginSuccess();
                return;
            case "noEmailApp":
                JNIBridge.showNoEmailAppMessage();
                return;
            case "noSmsApp":
                JNIBridge.showNoSmsAppMessage();
                return;
            case "noShareApp":
                JNIBridge.showNoShareAppMessage();
                return;
            case "fetchAdsId":
                try {
                    // getAdvertisingIdInfo blocks while it contacts Play services, so this
                    // callback belongs on a background thread and not on the main thread.
                    DeviceIds.adsId = AdvertisingIdClient.getAdvertisingIdInfo(Cocos2dxActivity.getContext()).getId();
                } catch (Exception e) {
                    LogUtils.error(e, "Failed to read the advertising id");
                }
                // ready is set even after a failure, so anyone waiting on it always stops waiting.
                // adsId then keeps whatever it held before, which is null if it was never set.
                DeviceIds.ready = true;
                return;
            // The six ad events end up here; for example, AD_CLICKED sends "onAdClicked" to the ad
            // plugin.
            default:
                PluginAppLovin.nativeAdAction(name);
        }
    }
}
