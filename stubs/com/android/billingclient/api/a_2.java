// Stand-in for Play Billing's BillingClient: a store that owns nothing unless a test puts a purchase in `owned`.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.a0_2;
import c.b_2;
import c.d_2;
import c.g_2;
import c.j_2;
import c.t_2;
import c.u_2;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a_2 implements b_2 {
    /** Test hook: the store's owned purchases (empty by default). */
    public static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());
    /** Test hook: the store's catalogue, product id → details JSON (e.g. {"price":"$0.99"}); empty by default. */
    public static final Map<String, String> products = Collections.synchronizedMap(new HashMap<>());

    public int a; // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public final String b = "stand-in";
    public final a0_2 d;
    public final Context e;
    public t_2 g;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final j_2 listener;

    public a_2(boolean enablePendingPurchases, Activity activity, j_2 purchasesUpdatedListener) {
        Context app = activity.getApplicationContext();
        e = app != null ? app : activity;
        d = new a0_2(e);
        listener = purchasesUpdatedListener;
    }

    public boolean a() {
        return a == 2;
    }

    public Handler b() {
        return handler;
    }

    public d_2 d() {
        return u_2.h;
    }

    /** Runs the store call at once (it is a list lookup, so onTimeout never fires); its callback is posted to the main looper. */
    public Future<?> f(Callable<?> work, long timeoutMs, Runnable onTimeout, Handler h) {
        if (!a()) {
            return null;
        }
        FutureTask<?> task = new FutureTask<>(work);
        task.run();
        return task;
    }

    public void querySkuDetails(String productId, g_2 detailsListener) {
        zzb.zzn("BillingClient", "querySkuDetails " + productId);
        String json = products.get(productId);
        List<c_2> list = new ArrayList<>();
        try {
            if (json != null) {
                list.add(new c_2(new JSONObject(json).put("productId", productId).toString()));
            }
        } catch (JSONException ex) {
            // details that don't parse list no product
        }
        d_2 result = a() ? u_2.g : u_2.h;
        handler.post(() -> detailsListener.a(result, result == u_2.g ? list : Collections.emptyList()));
    }

    /** The purchase flow: OK with the owned purchase of that product, else USER_CANCELED (no store UI here). */
    public d_2 launchBillingFlow(Activity activity, c_2 details) {
        zzb.zzn("BillingClient", "launchBillingFlow " + activity + " " + details);
        if (!a()) {
            handler.post(() -> listener.onPurchasesUpdated(u_2.h, null));
            return u_2.h;
        }
        Purchase bought = null;
        synchronized (owned) {
            for (Purchase p : owned) {
                JSONArray ids = p.c.optJSONArray("productIds");
                boolean match = details.c.equals(p.c.optString("productId"));
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    match |= details.c.equals(ids.optString(i));
                }
                if (match) {
                    bought = p;
                    break;
                }
            }
        }
        List<Purchase> list = bought == null ? null : Collections.singletonList(bought);
        handler.post(() -> listener.onPurchasesUpdated(list == null ? u_2.i : u_2.g, list));
        return u_2.g;
    }
}
