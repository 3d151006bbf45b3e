package com.applovin.impl.sdk.nativeAd;

import android.app.Activity;

import app.AppHolder;
import app.device.ComponentUtils;
import app.device.DeviceInfo;
import app.device.ReportingState;

import billing.BillingManager;
import billing.SkuDetailsListener;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.calmenex.utils.JNIBridge;
import com.welvarix.ssdk.ces.e;

import java.util.HashMap;

/**
 * The app's one-shot tasks, chosen by the constructor: the share chooser, an S SDK event, a product's details
 * query, a purchase flow, and the components setup.
 */
public final class g_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public void run() {
        switch (a) {
            case 0:
                JNIBridge.startShareChooser((String) b, (Activity) c);
                return;
            case 1: {
                // The S SDK starts on its first event when the game hasn't started it yet.
                e sdk = e.c();
                if (sdk == null) {
                    sdk = e.a(AppHolder.getApplication(), "", 0, 0, 0);
                }
                if (sdk != null) {
                    sdk.a((HashMap) c);
                    sdk.a((String) b);
                }
                return;
            }
            case 2: {
                BillingManager manager = (BillingManager) b;
                ((a_2) manager.billingClient).querySkuDetails((String) c, new SkuDetailsListener(manager));
                return;
            }
            case 3: {
                BillingManager manager = (BillingManager) b;
                ((a_2) manager.billingClient).launchBillingFlow(manager.activity, (c_2) c);
                return;
            }
            default:
                ComponentUtils.INSTANCE.post(() -> {
                    DeviceInfo.INSTANCE.collectInfo();
                    ComponentUtils.isEnabled = true;
                    ReportingState.status = 1;
                    ComponentUtils.timer.schedule(ComponentUtils.flushTask, 60000L, 60000L);
                    ((Runnable) c).run();
                });
        }
    }

    public g_2(String text, Activity activity) {
        this(0, text, activity);
    }

    public g_2(String id, HashMap params) {
        this(1, id, params);
    }

    public g_2(BillingManager manager, String productId) {
        this(2, manager, productId);
    }

    public g_2(BillingManager manager, c_2 details) {
        this(3, manager, details);
    }

    public g_2(ComponentUtils components, Runnable onReady) {
        this(4, components, onReady);
    }

    private g_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
