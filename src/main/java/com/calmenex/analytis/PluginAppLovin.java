/*
 * Bridges AppLovin MAX rewarded-ad events to the Cocos2d-x game and to revenue reporting. Each
 * listener callback posts an AppCallback task, an AdCallbackTask or a NativeCallTask through
 * Cocos2dxHelper.runOnGLThread, so game-side handling runs on the GL thread. Load failures retry
 * with exponential backoff counted in retryCount, which a successful load resets. Paid revenue is
 * reported three ways: to Adjust, to AnalyticsHub as an ad_impression bundle, and back to the game
 * as an ad_revenue map. One shared instance comes from getInstance, and its rewardedAd field must
 * be set before a load failure arrives, since the retry calls it.
 */
package com.calmenex.analytis;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.calmenex.components.ObjectDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import plugin.AdjustConfigLoader;
import plugin.AnalyticsHub;
import plugin.AppCallback;
import plugin.NativeCallTask;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PluginAppLovin implements MaxRewardedAdListener, MaxAdRevenueListener
{
    /**
     * Shared Gson whose HashMap<String, Object> adapter is ObjectDeserializer, so maps read
     * through it hold Integer, Long, Double, Boolean, String, List or nested maps.
     */
    public static final Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<HashMap<String, Object>>()
    {/*匿名内部类*/
    }.getType(), new ObjectDeserializer()).create();

    /**
     * Consecutive load failures since the last successful load; it sets the retry delay.
     */
    public int retryCount;
    public static PluginAppLovin instance;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public Activity activity;

    /**
     * Creates the instance on first use under a class lock, checking again inside the lock so two
     * racing first callers do not both construct one.
     */
    public static PluginAppLovin getInstance()
    {
        if (null == instance)
        {
            synchronized (PluginAppLovin.class)
            {
                if (null == instance)
                {
                    instance = new PluginAppLovin();
                }
            }
        }
        return instance;
    }

    /**
     * Click, display, hide and load events each post the matching AppCallback constant to the GL
     * thread.
     */
    @Override
    public void onAdClicked(MaxAd maxAd)
    {
        Cocos2dxHelper.runOnGLThread(AppCallback.AD_CLICKED);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError)
    {
        Log.d("PluginAppLovin", "onAdDisplayFailed " + maxError.toString());
        Cocos2dxHelper.runOnGLThread(AppCallback.AD_DISPLAY_FAILED);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd)
    {
        Cocos2dxHelper.runOnGLThread(AppCallback.AD_DISPLAYED);
    }

    @Override
    public void onAdHidden(MaxAd maxAd)
    {
        Cocos2dxHelper.runOnGLThread(AppCallback.AD_HIDDEN);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError)
    {
        Cocos2dxHelper.runOnGLThread(AppCallback.AD_LOAD_FAILED);
        Log.d("PluginAppLovin", "onAdLoadFailed " + adUnitId + "  " + maxError);
        retryCount++;
        // Delay is 2^min(6, retryCount) seconds: 2 s after the first failure, then 4 s, 8 s and so
        // on, capped at 64 s from the sixth failure onward.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // new Handler() binds to the calling thread's Looper, so this callback needs to arrive on
        // a thread that has one. Whichever ad unit failed, the retry reloads rewardedAd.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                rewardedAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd)
    {
        Log.d("PluginAppLovin", "onAdLoaded ---->success---> " + maxAd);
        // Resetting the count makes the next failure wait 2 s again.
        retryCount = 0;
        Cocos2dxHelper.runOnGLThread(AppCallback.AD_LOADED);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad)
    {
        // MAX's revenue value is sent to Adjust as USD and turned into a string for the other two
        // reports.
        double revenue = ad.getRevenue();
        String networkName = ad.getNetworkName();
        String adUnitIdentifier = ad.getAdUnitId();
        String placement = ad.getPlacement();

        String adId = ad.getNetworkPlacement();

        // Send estimated ad revenue to Adjust
        Objects.requireNonNull(AdjustConfigLoader.getInstance());
        AdjustAdRevenue adjustRevenue = new AdjustAdRevenue("applovin_max_sdk");
        adjustRevenue.setRevenue(revenue, "USD");
        adjustRevenue.setAdRevenueNetwork(networkName);
        adjustRevenue.setAdRevenueUnit(adUnitIdentifier);
        adjustRevenue.setAdRevenuePlacement(placement);
        Log.d(AdjustConfigLoader.TAG, "----trackAdRevenue ----" + adUnitIdentifier + "  revenue=" + revenue);
        Adjust.trackAdRevenue(adjustRevenue);

        // network_placement carries getNetworkPlacement, while the ad's own placement goes only to
        // Adjust.
        Bundle params = new Bundle();
        params.putString("platform", "MAX");
        params.putString("ad_unit_identifier", adUnitIdentifier);
        params.putString("network_name", networkName);
        params.putString("network_placement", adId);
        params.putString("revenue", String.valueOf(revenue));
        Log.d("PluginAppLovin", "----onAdRevenuePaid ----" + params.toString());
        AnalyticsHub.getInstance().analytics.a.zzy("ad_impression", params);

        // Notifies the game with a map such as {action=ad_revenue, revenue=0.0123}, which
        // AdCallbackTask receives on the GL thread.
        HashMap<String, Object> info = new HashMap<>();
        info.put("action", "ad_revenue");
        info.put("revenue", String.valueOf(revenue));
        Log.d("PluginAppLovin", "----onAdRevenuePaid-CB ----" + gson.toJson(info));
        Cocos2dxHelper.runOnGLThread(new AdCallbackTask(info));
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd)
    {
        // Start and completion are only logged; the reward itself is signalled from
        // onUserRewarded.
        Log.d("PluginAppLovin", "onRewardedVideoCompleted " + maxAd);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd)
    {
        Log.d("PluginAppLovin", "onRewardedVideoStarted " + maxAd);
    }

    @Override
    public void onUserRewarded(final MaxAd ad, MaxReward maxReward)
    {
        // The MaxReward amount is only logged. The ad's revenue as a string goes to
        // NativeCallTask, with 0 as the second argument.
        String revenue = String.valueOf(ad.getRevenue());
        Log.d("PluginAppLovin", "onUserRewarded " + ad.toString() + "  maxReward '" + maxReward.toString() + "   revenue=" + revenue);
        Cocos2dxHelper.runOnGLThread(new NativeCallTask(revenue, 0));
    }

    /**
     * Native entry points implemented in native code; none of them is called within this class.
     */
    public static native void nativeAdAction(String log);

    public static native void nativeAdCallBak(String log);

    public static native void nativeAdReward(String log);
}
