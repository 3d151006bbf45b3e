/*
 * Exercises the AppLovin MAX plugin through JNIBridge's JSON entry points and by calling
 * PluginAppLovin's listener methods directly. Results are checked through log lines counted by tag
 * and text, and through Game.told. AdType 0 selects the rewarded ad and 1 the interstitial;
 * creation, readiness and showing all key off that number. Reload timing is checked by advancing
 * the main looper's clock, so every delay is measured to the millisecond.
 */
package com.calmenex.analytis;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.calmenex.utils.JNIBridge;
import com.google.gson.Gson;
import com.solrito.free.casino.slots.Game;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One impression shared by the callback tests. Its revenue, 0.0125, is the value expected in
     * the Adjust, analytics and game reports below.
     */
    static final MaxAd AD = new MaxAd("unit", "net", "place", "netPlace", 0.0125);

    /**
     * Counts are cumulative for the whole test, so asserts compare running totals, not deltas.
     */
    static long logs(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(part)).count();
    }

    /**
     * Advances the main looper's clock and runs whatever comes due, which lets reloadsAfter land
     * on an exact millisecond.
     */
    static void elapse(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Create builds each ad once (default unit id when AdId is missing) and loads it; no AdType is only logged. */
    @Test
    public void createBuildsOnceAndLoads() {
        Game.launch();
        PluginAppLovin max = PluginAppLovin.getInstance();
        // Draining the looper delivers the SDK initialization callback exactly once.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, logs("PluginAppLovin", "onSdkInitialized"));
        // {} has no AdType, so creation is only logged and no rewarded ad is built.
        JNIBridge.appLovinCreateAd("{}");
        assertEquals(1, logs("PluginAppLovin", "createAd  AdType is empty"));
        assertNull(max.rewardedAd);
        JNIBridge.appLovinCreateAd("{\"AdType\":0}");
        MaxRewardedAd rewarded = max.rewardedAd;
        // A second AdType 0 with a different AdId reuses the existing rewarded ad but still loads
        // again: two loads, one listener.
        JNIBridge.appLovinCreateAd("{\"AdType\":0,\"AdId\":\"other\"}");
        assertSame(rewarded, max.rewardedAd);
        assertEquals(1, logs("AppLovin", "MaxRewardedAd setListener"));
        assertEquals(2, logs("AppLovin", "loadAd REWARDED_AD_UNIT_ID"));
        JNIBridge.appLovinCreateAd("{\"AdType\":1,\"AdId\":\"inter\"}");
        assertEquals(1, logs("AppLovin", "MaxInterstitialAd new inter"));
        assertEquals(1, logs("AppLovin", "loadAd inter"));
        // Two revenue listeners, one for each ad object built: the rewarded and the interstitial.
        assertEquals(2, logs("AppLovin", "setRevenueListener"));
        // After these loads, the most recent action reported to the game is onAdLoadFailed.
        assertEquals("onAdLoadFailed", Game.told("nativeAdAction"));
    }

    /** Ready is false for a missing or unknown AdType without touching an ad; show reaches the ad object. */
    @Test
    public void readyAndShow() {
        Game.launch();
        // A missing AdType and one outside 0 and 1 both return false.
        assertFalse(JNIBridge.isAppLovinAdReady("{}"));
        assertFalse(JNIBridge.isAppLovinAdReady("{\"AdType\":5}"));
        JNIBridge.appLovinCreateAd("{\"AdType\":0}");
        JNIBridge.appLovinCreateAd("{\"AdType\":1}");
        // Right after creation the rewarded ad is not ready.
        assertFalse(JNIBridge.isAppLovinAdReady("{\"AdType\":0}"));
        assertEquals(3, logs("AppLovin", "isReady"));
        JNIBridge.appLovinShowAd("{\"AdType\":0}");
        JNIBridge.appLovinShowAd("{\"AdType\":1}");
        assertEquals(1, logs("AppLovin", "showAd REWARDED_AD_UNIT_ID"));
        assertEquals(1, logs("AppLovin", "showAd INTERSTITIAL_AD_UNIT_ID"));
        // After both show calls, the last action reported is onAdDisplayFailed.
        assertEquals("onAdDisplayFailed", Game.told("nativeAdAction"));
    }

    /** Each MAX callback reaches nativeAdAction under its name. */
    @Test
    public void callbacksReachTheGame() {
        Game.launch();
        PluginAppLovin max = PluginAppLovin.getInstance();
        JNIBridge.appLovinCreateAd("{\"AdType\":0}");
        shadowOf(getMainLooper()).idle();
        MaxError err = new MaxError(1, "x");
        // Map.of fixes no iteration order, so each name is checked right after its own call
        // instead of relying on a sequence.
        Map<String, Runnable> calls = Map.of("onAdLoaded", () -> max.onAdLoaded(AD), "onAdDisplayed", () -> max.onAdDisplayed(AD),
                "onAdHidden", () -> max.onAdHidden(AD), "onAdClicked", () -> max.onAdClicked(AD),
                "onAdDisplayFailed", () -> max.onAdDisplayFailed(AD, err), "onAdLoadFailed", () -> max.onAdLoadFailed("unit", err));
        calls.forEach((name, call) -> {
            call.run();
            assertEquals(name, Game.told("nativeAdAction"));
        });
    }

    /** Failed loads reload after 2, 4, ... 64, 64 s; a load resets the wait to 2 s. */
    @Test
    public void loadFailureReloadsWithBackoff() {
        Game.launch();
        JNIBridge.appLovinCreateAd("{\"AdType\":0}");
        shadowOf(getMainLooper()).idle();
        // For n = 1..7 the expected wait is 2^min(6, n) seconds: 2, 4, 8, 16, 32, 64, then 64
        // again once capped. Each reload leads into the next, longer wait.
        for (int n = 1; n <= 7; n++) reloadsAfter(1L << Math.min(6, n));
        // A successful load resets the wait. The 64 s run lets the reload already scheduled at the
        // capped wait fire, and the one after it must then come 2 s later.
        PluginAppLovin.getInstance().onAdLoaded(AD);
        elapse(64000);
        reloadsAfter(2);
    }

    static void reloadsAfter(long seconds) {
        long loads = logs("AppLovin", "loadAd");
        elapse(seconds * 1000 - 1);
        assertEquals(loads, logs("AppLovin", "loadAd"));
        elapse(1);
        assertEquals(loads + 1, logs("AppLovin", "loadAd"));
    }

    /** A paid impression goes to Adjust in USD, to analytics as ad_impression and to the game as ad_revenue. */
    @Test
    public void revenuePaidReportsThreeWays() {
        Game.launch();
        PluginAppLovin.getInstance().onAdRevenuePaid(AD);
        assertEquals(1, logs("Adjust", "trackAdRevenue AdjustAdRevenue{source=applovin_max_sdk, revenue=0.0125, currency=USD, network=net, unit=unit, placement=place}"));
        String fa = ShadowLog.getLogsForTag("FA").stream().filter(l -> l.msg.startsWith("logEvent ad_impression ")).findFirst().get().msg;
        for (String p : new String[]{"platform=MAX", "ad_unit_identifier=unit", "network_name=net", "network_placement=netPlace", "revenue=0.0125"})
            assertTrue(fa, fa.contains(p));
        // Gson maps JSON numbers to Double, so matching the string "0.0125" proves the game
        // receives revenue as a string.
        assertEquals(Map.of("action", "ad_revenue", "revenue", "0.0125"), new Gson().fromJson(Game.told("nativeAdCallBak"), Map.class));
    }

    /** A reward hands the impression revenue to nativeAdReward. */
    @Test
    public void userRewardedPassesRevenue() {
        Game.launch();
        PluginAppLovin.getInstance().onUserRewarded(AD, new MaxReward("coins", 5));
        // Only the impression's revenue reaches the game here, as a string; the reward's label and
        // amount are not what is checked.
        assertEquals("0.0125", Game.told("nativeAdReward"));
    }
}
