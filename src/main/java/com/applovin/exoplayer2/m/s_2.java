// The app's review-flow done listener (a shrunk lambda): logs how the flow ended.
package com.applovin.exoplayer2.m;

import android.util.Log;

import p3.a_2;
import p3.l_2;

public final class s_2 implements a_2 {
    public static final s_2 f = new s_2();

    @Override
    public void a(l_2 task) {
        Log.d("BillingGoogle", "a reviewFlow success=" + task.f() + " error=" + task.d());
    }
}
