// Stand-in for the AppLovin SDK's callback utils (shrunk name): logs what it was handed.
package com.applovin.impl.sdk.utils;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;

public final class m_2 {
    public static void z(MaxAdReviewListener listener, String text, MaxAd ad) {
        Log.d("m_2", "z " + listener + " " + text + " " + ad);
    }
}
