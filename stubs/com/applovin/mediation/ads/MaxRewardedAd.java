// Stand-in for AppLovin MAX's rewarded ad (one per ad unit id).
package com.applovin.mediation.ads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> byUnit = new HashMap<>();

    private MaxRewardedAd(String unitId, Activity activity) {
        super(unitId, activity);
    }

    public static synchronized MaxRewardedAd getInstance(String unitId, Activity activity) {
        return byUnit.computeIfAbsent(unitId, id -> new MaxRewardedAd(id, activity));
    }
}
