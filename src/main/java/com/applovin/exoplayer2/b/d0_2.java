/*
 * Defers a call into one of many unrelated components by packing three arguments into a single
 * Runnable that can be handed to a handler or executor. Each constructor fixes the tag in a
 * together with the types it stores in b, c_4 and d. run() switches on that tag and casts the
 * three objects back to those types, so a tag paired with other types fails with
 * ClassCastException. Most branches forward the three values unchanged to a static method or a
 * listener. The billing, login and task branches hold their own logic, described where it appears.
 */
package com.applovin.exoplayer2.b;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.Purchase;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.calmenex.utils.JNIBridge;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import billing.BillingManager;
import billing.ConsumptionListener;

import j4.n0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.json.JSONArray;

/**
 * Runnable that performs one of several deferred calls, selected by {@code a}, on the three stored values.
 */
public final class d0_2 implements Runnable {
    /**
     * Selects the branch of run(). Each constructor writes one fixed value between 0 and 29, so
     * the same constructor parameter types always come with the same tag.
     */
    public final int a;
    /**
     * First argument of the deferred call, often the object that owns or dispatches it; its
     * runtime type depends on a.
     */
    public final Object b;
    /**
     * Second argument; its runtime type depends on a.
     */
    public final Object c_4;
    /**
     * Third argument; its runtime type depends on a.
     */
    public final Object d;

    @Override
    public final void run() {
        switch (a) {
            // Tags 0 through 15 only forward b, c_4 and d, in that order, as the three arguments
            // of a static method on the class named in the call.
            case 0:
                g_2.a_2.h((g_2.a_2) b, (com.applovin.exoplayer2.v_2) this.c_4, (com.applovin.exoplayer2.c.h_2) d);
                return;
            case 1:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) b, (com.applovin.exoplayer2.d.g_2) this.c_4, (Exception) d);
                return;
            case 2:
                com.applovin.exoplayer2.h.q_2.a_2.c((com.applovin.exoplayer2.h.q_2.a_2) b, (com.applovin.exoplayer2.h.q_2) this.c_4, (com.applovin.exoplayer2.h.m_2) d);
                return;
            case 3:
                com.applovin.exoplayer2.m.n_2.a_2.i((com.applovin.exoplayer2.m.n_2.a_2) b, (com.applovin.exoplayer2.v_2) this.c_4, (com.applovin.exoplayer2.c.h_2) d);
                return;
            case 4:
                com.applovin.impl.adview.d_2.b((com.applovin.impl.sdk.network.i_2) b, (AppLovinPostbackListener) this.c_4, (com.applovin.impl.sdk.n_2) d);
                return;
            case 5:
                com.applovin.impl.mediation.d.b_2.a((com.applovin.impl.mediation.d.b_2) b, (com.applovin.impl.mediation.b.h_2) this.c_4, (com.applovin.impl.mediation.b.g_2.a_2) d);
                return;
            case 6:
                com.applovin.impl.privacy.a.c_2.f((com.applovin.impl.privacy.a.c_2) b, (Activity) this.c_4, (com.applovin.impl.privacy.a.c_2.a_2) d);
                return;
            case 7:
                com.applovin.impl.privacy.a.i_2.c((com.applovin.impl.privacy.a.i_2) b, (com.applovin.impl.privacy.a.e) this.c_4, (Activity) d);
                return;
            case 8:
                com.applovin.impl.sdk.a.b_2.f((com.applovin.impl.sdk.a.b_2) b, (View) this.c_4, (List) d);
                return;
            case 9:
                com.applovin.impl.sdk.a.b_2.b((com.applovin.impl.sdk.a.b_2) b, (String) this.c_4, (Runnable) d);
                return;
            case 10:
                com.applovin.impl.sdk.b.b_2.d((com.applovin.impl.sdk.b.b_2) b, (com.applovin.impl.sdk.ad.e) this.c_4, (Runnable) d);
                return;
            case 11:
                com.applovin.impl.sdk.network.f_2.a((com.applovin.impl.sdk.network.f_2) b, (com.applovin.impl.sdk.network.h_2) this.c_4, (AppLovinPostbackListener) d);
                return;
            case 12:
                // Tags 12 and 13 reach the same utility class with different argument shapes. Here
                // b holds the String given as url and c_4 the sdk, while tag 13 stores the sdk in
                // b and a Bitmap in c_4.
                com.applovin.impl.sdk.utils.l_2.c((String) b, (com.applovin.impl.sdk.n_2) this.c_4, (ImageView) d);
                return;
            case 13:
                com.applovin.impl.sdk.utils.l_2.f((com.applovin.impl.sdk.n_2) b, (Bitmap) this.c_4, (ImageView) d);
                return;
            case 14:
                com.applovin.impl.sdk.utils.m_2.z((MaxAdReviewListener) b, (String) this.c_4, (MaxAd) d);
                return;
            case 15:
                com.chartboost.sdk.impl.d_2.a((AdCallback) b, (Ad) this.c_4, (String) this.d);
                return;
            case 16:
                // Consumes a purchase. The token is required, and the listener hears the outcome
                // either at once or through the scheduled work.
                BillingManager billingManager5 = (BillingManager) b;
                String purchaseToken = (String) this.c_4;
                ConsumptionListener consumeListener = (ConsumptionListener) this.d;
                // Fails with NullPointerException when no manager was given, before the token is
                // checked.
                Objects.requireNonNull(billingManager5);
                // A null token is rejected with IllegalArgumentException before any client call,
                // so the listener is never invoked in that case.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // The token travels in a new c.e object, and later results echo it back through
                // cb.a rather than the local variable.
                c.e cb = new c.e();
                cb.a = purchaseToken;
                // The manager's client must be a com.android.billingclient.api.a_2, otherwise this
                // cast throws ClassCastException.
                com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2) billingManager5.billingClient;
                // When client.a() returns false, nothing is scheduled and the listener is told at
                // once with c.u_2.h and the token. Otherwise client.f schedules a c.p_2 task built
                // from the client, the token holder and the listener, with a c.o_2 callback beside
                // it. A null return from f reports client.d() instead.
                if (!client.a()) {
                    consumeListener.onConsumeFinished(c.u_2.h, cb.a);
                } else if (client.f(new c.p_2(client, cb, consumeListener), 30000L, new c.o_2(consumeListener, cb), client.b()) == null) {
                    // The consume task could not be scheduled.
                    consumeListener.onConsumeFinished(client.d(), cb.a);
                }
                return;
            case 17:
                // Reports the outcome of one purchase to native code, keyed by product id.
                BillingManager billingManager4 = (BillingManager) b;
                Purchase purchase4 = (Purchase) this.c_4;
                c.d_2 billingResult4 = (c.d_2) this.d;
                Objects.requireNonNull(billingManager4);
                // The purchase must be non-null, and its c field is read as JSON through has,
                // optJSONArray and optString.
                Objects.requireNonNull(purchase4);
                // Ids come from the productIds array when that key exists, else from the single
                // productId key. If productIds is present but not an array, optJSONArray gives
                // null, so no ids are added and productId is not consulted.
                ArrayList<String> productIds = new ArrayList<>();
                if (purchase4.c.has("productIds")) {
                    JSONArray js = purchase4.c.optJSONArray("productIds");
                    if (js != null) {
                        // Ids keep the array's order, so index 0 below is the array's first entry.
                        for (int i4 = 0; i4 < js.length(); i4++) {
                            productIds.add(js.optString(i4));
                        }
                    }
                } else if (purchase4.c.has("productId")) {
                    productIds.add(purchase4.c.optString("productId"));
                }
                // Only the first id is reported: for productIds ["gold", "gems"] native code hears
                // "gold". If neither key yields an id, the list is empty and get(0) throws
                // IndexOutOfBoundsException.
                String sku4 = productIds.get(0);
                Log.d("BillingGoogle", "-------szSkus------- : " + sku4);
                // A negative purchaseStatus on the manager forces the failure report whatever the
                // billing result says, and the result is then never read.
                if (billingManager4.purchaseStatus < 0) {
                    JNIBridge.nativePurchaseFailed(sku4);
                    return;
                }
                // Only response code 0 counts as success; every other code, positive or negative,
                // reports failure for the same id.
                int responseCode4 = billingResult4.a;
                if (responseCode4 == 0) {
                    JNIBridge.nativePurchaseSuccess(sku4);
                    return;
                } else {
                    JNIBridge.nativePurchaseFailed(sku4);
                    return;
                }
            case 18:
                // Completes a login step on the handler, with values carrying the response.
                CustomTabLoginMethodHandler customTabHandler = (CustomTabLoginMethodHandler) b;
                LoginClient.Request request = (LoginClient.Request) this.c_4;
                Bundle values = (Bundle) this.d;
                n5.b_2.j(customTabHandler, "this$0");
                n5.b_2.j(request, "$request");
                n5.b_2.j(values, "$values");
                try {
                    // o(request, values) runs first and t follows with the values and no error. If
                    // either throws FacebookException, the catch calls t with null values and that
                    // exception, so each call of t gets values or an error, never both.
                    customTabHandler.o(request, values);
                    customTabHandler.t(request, values, null);
                    return;
                } catch (FacebookException ex) {
                    customTabHandler.t(request, null, ex);
                    return;
                }
            case 19:
                NativeAppLoginMethodHandler nativeHandler = (NativeAppLoginMethodHandler) b;
                LoginClient.Request request2 = (LoginClient.Request) this.c_4;
                Bundle extras = (Bundle) this.d;
                n5.b_2.j(nativeHandler, "this$0");
                n5.b_2.j(request2, "$request");
                n5.b_2.j(extras, "$extras");
                try {
                    // Same pattern with w for success and v for failure. A
                    // FacebookServiceException supplies v's arguments from its
                    // FacebookRequestError: d, a() and b, with b passed through String.valueOf so
                    // null arrives as the text "null". Any other FacebookException passes only its
                    // message, with null for the other two.
                    nativeHandler.o(request2, extras);
                    nativeHandler.w(request2, extras);
                    return;
                } catch (FacebookServiceException error) {
                    FacebookRequestError requestError = error.b;
                    nativeHandler.v(request2, requestError.d, requestError.a(), String.valueOf(requestError.b));
                    return;
                } catch (FacebookException ex2) {
                    nativeHandler.v(request2, null, ex2.getMessage(), null);
                    return;
                }
            case 20:
                com.google.android.exoplayer2.u_2 periodOwner = (com.google.android.exoplayer2.u_2) b;
                com.google.common.collect.r_2.a_2 listBuilder = (com.google.common.collect.r_2.a_2) this.c_4;
                com.google.android.exoplayer2.source.j_2.b_2 periodId = (com.google.android.exoplayer2.source.j_2.b_2) this.d;
                // builder.e() is invoked only when run() executes, so its result reflects the
                // builder at that moment. It is passed with the period id to periodOwner.c.x.
                periodOwner.c.x(listBuilder.e(), periodId);
                return;
            case 21:
                com.google.android.exoplayer2.v_2.a_2 readCallback = (com.google.android.exoplayer2.v_2.a_2) b;
                Pair pair6 = (Pair) this.c_4;
                m2.f_2 readLoadData = (m2.f_2) this.d;
                // The pair packs two values into one slot. first is cast to Integer and second to
                // the period id, so a pair holding other types fails at these casts. The call goes
                // to this$0.h.z with the load data.
                readCallback.this$0.h.z((Integer) pair6.first, (com.google.android.exoplayer2.source.j_2.b_2) pair6.second, readLoadData);
                return;
            case 22:
                com.google.android.exoplayer2.v_2.a_2 failCallback = (com.google.android.exoplayer2.v_2.a_2) b;
                Pair pair7 = (Pair) this.c_4;
                Exception ex3 = (Exception) this.d;
                // Unpacks the pair as tag 21 does, but sends the exception to w instead of load
                // data to z.
                failCallback.this$0.h.w((Integer) pair7.first, (com.google.android.exoplayer2.source.j_2.b_2) pair7.second, ex3);
                return;
            case 23:
                com.google.android.exoplayer2.audio.c_2.a_2 audioDispatcher = (com.google.android.exoplayer2.audio.c_2.a_2) b;
                com.google.android.exoplayer2.o_2 audioFormat = (com.google.android.exoplayer2.o_2) this.c_4;
                p1.f_2 audioEvaluation = (p1.f_2) this.d;
                com.google.android.exoplayer2.audio.c_2 audioListener = audioDispatcher.b;
                // The listener is told the format alone through r before b receives the format
                // with its evaluation. Both calls go to the same dispatcher.b object.
                audioListener.r(audioFormat);
                audioDispatcher.b.b(audioFormat, audioEvaluation);
                return;
            case 24:
                com.google.android.exoplayer2.drm.b_2.a_2 drmDispatcher = (com.google.android.exoplayer2.drm.b_2.a_2) b;
                com.google.android.exoplayer2.drm.b_2 drmListener = (com.google.android.exoplayer2.drm.b_2) this.c_4;
                Exception ex4 = (Exception) this.d;
                // The dispatcher's own a and b fields lead the call, followed by the stored error.
                // The listener comes from c_4, not from the dispatcher.
                drmListener.w(drmDispatcher.a, drmDispatcher.b, ex4);
                return;
            case 25:
                com.google.android.exoplayer2.source.k_2.a_2 sourceDispatcher = (com.google.android.exoplayer2.source.k_2.a_2) b;
                com.google.android.exoplayer2.source.k_2 sourceListener = (com.google.android.exoplayer2.source.k_2) this.c_4;
                m2.f_2 sourceLoadData = (m2.f_2) this.d;
                // As with tag 24, the dispatcher supplies a and b, while the listener and the load
                // data come from c_4 and d.
                sourceListener.z(sourceDispatcher.a, sourceDispatcher.b, sourceLoadData);
                return;
            case 26:
                AdsMediaSource.a_2 adsListener = (AdsMediaSource.a_2) b;
                com.google.android.exoplayer2.source.j_2.b_2 adPeriodId = (com.google.android.exoplayer2.source.j_2.b_2) this.c_4;
                IOException loadError = (IOException) this.d;
                Objects.requireNonNull(adsListener);
                throw null;
            case 27:
                com.google.android.exoplayer2.video.d_2.a_2 videoDispatcher = (com.google.android.exoplayer2.video.d_2.a_2) b;
                com.google.android.exoplayer2.o_2 videoFormat = (com.google.android.exoplayer2.o_2) this.c_4;
                p1.f_2 videoEvaluation = (p1.f_2) this.d;
                com.google.android.exoplayer2.video.d_2 videoListener = videoDispatcher.b;
                // Mirrors tag 23 for video: p(format) first, then c(format, evaluation), both on
                // dispatcher.b.
                videoListener.p(videoFormat);
                videoDispatcher.b.c(videoFormat, videoEvaluation);
                return;
            case 28:
                Callable callable1 = (Callable) b;
                Executor executor1 = (Executor) this.c_4;
                TaskCompletionSource tcs1 = (TaskCompletionSource) this.d;
                // call() must return a Task, and its completion is chained on executor1 through an
                // n0_2 continuation built with tcs1 and 2. Any Exception from call(), from the
                // Task cast or from continueWith fails tcs1 right away instead of escaping run().
                try {
                    ((Task) callable1.call()).continueWith(executor1, new n0_2(tcs1, 2));
                    return;
                } catch (Exception ex12) {
                    tcs1.setException(ex12);
                    return;
                }
            default:
                // Among the constructors here, only the one writing tag 29 reaches this branch.
                h5.e intentService = (h5.e) b;
                Intent intent = (Intent) this.c_4;
                TaskCompletionSource tcs = (TaskCompletionSource) this.d;
                Objects.requireNonNull(intentService);
                // The finally clause completes tcs with null whether or not b(intent) throws. An
                // exception from b still propagates out of run() after the result is set.
                try {
                    intentService.b(intent);
                    return;
                } finally {
                    tcs.setResult(null);
                }
        }
    }

    /**
     * Tags 0 and 3 store the same kinds of format and evaluation. Only the dispatcher type of the
     * first parameter picks between them.
     */
    public d0_2(g_2.a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
        this.a = 0;
        this.b = dispatcher;
        this.c_4 = format;
        this.d = evaluation;
    }

    public d0_2(com.applovin.exoplayer2.d.g_2.a_2 dispatcher, com.applovin.exoplayer2.d.g_2 listener, Exception error) {
        this.a = 1;
        this.b = dispatcher;
        this.c_4 = listener;
        this.d = error;
    }

    public d0_2(com.applovin.exoplayer2.h.q_2.a_2 dispatcher, com.applovin.exoplayer2.h.q_2 listener, com.applovin.exoplayer2.h.m_2 loadData) {
        this.a = 2;
        this.b = dispatcher;
        this.c_4 = listener;
        this.d = loadData;
    }

    public d0_2(com.applovin.exoplayer2.m.n_2.a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
        this.a = 3;
        this.b = dispatcher;
        this.c_4 = format;
        this.d = evaluation;
    }

    public d0_2(com.applovin.impl.mediation.d.b_2 owner, com.applovin.impl.mediation.b.h_2 settings, com.applovin.impl.mediation.b.g_2.a_2 callback) {
        this.a = 5;
        this.b = owner;
        this.c_4 = settings;
        this.d = callback;
    }

    public d0_2(com.applovin.impl.privacy.a.c_2 owner, Activity activity, com.applovin.impl.privacy.a.c_2.a_2 callback) {
        this.a = 6;
        this.b = owner;
        this.c_4 = activity;
        this.d = callback;
    }

    public d0_2(com.applovin.impl.privacy.a.i_2 owner, com.applovin.impl.privacy.a.e prompt, Activity activity) {
        this.a = 7;
        this.b = owner;
        this.c_4 = prompt;
        this.d = activity;
    }

    /**
     * Tags 8 and 9 share the owner type. The overload is chosen by View with List versus String
     * with Runnable.
     */
    public d0_2(com.applovin.impl.sdk.a.b_2 owner, View view, List list) {
        this.a = 8;
        this.b = owner;
        this.c_4 = view;
        this.d = list;
    }

    public d0_2(com.applovin.impl.sdk.a.b_2 owner, String label, Runnable task) {
        this.a = 9;
        this.b = owner;
        this.c_4 = label;
        this.d = task;
    }

    public d0_2(com.applovin.impl.sdk.b.b_2 owner, com.applovin.impl.sdk.ad.e ad, Runnable task) {
        this.a = 10;
        this.b = owner;
        this.c_4 = ad;
        this.d = task;
    }

    /**
     * Constructors are not in tag order: this one writes 13, and the next writes 11.
     */
    public d0_2(com.applovin.impl.sdk.n_2 sdk, Bitmap bitmap, ImageView imageView) {
        this.a = 13;
        this.b = sdk;
        this.c_4 = bitmap;
        this.d = imageView;
    }

    public d0_2(com.applovin.impl.sdk.network.f_2 owner, com.applovin.impl.sdk.network.h_2 request, AppLovinPostbackListener listener) {
        this.a = 11;
        this.b = owner;
        this.c_4 = request;
        this.d = listener;
    }

    public d0_2(com.applovin.impl.sdk.network.i_2 request, AppLovinPostbackListener listener, com.applovin.impl.sdk.n_2 sdk) {
        this.a = 4;
        this.b = request;
        this.c_4 = listener;
        this.d = sdk;
    }

    public d0_2(MaxAdReviewListener listener, String text, MaxAd ad) {
        this.a = 14;
        this.b = listener;
        this.c_4 = text;
        this.d = ad;
    }

    public d0_2(AdCallback adCallback, Ad ad, String message) {
        this.a = 15;
        this.b = adCallback;
        this.c_4 = ad;
        this.d = message;
    }

    public d0_2(CustomTabLoginMethodHandler customTabLoginMethodHandler, LoginClient.Request request, Bundle bundle) {
        this.a = 18;
        this.b = customTabLoginMethodHandler;
        this.c_4 = request;
        this.d = bundle;
    }

    public d0_2(NativeAppLoginMethodHandler nativeAppLoginMethodHandler, LoginClient.Request request, Bundle bundle) {
        this.a = 19;
        this.b = nativeAppLoginMethodHandler;
        this.c_4 = request;
        this.d = bundle;
    }

    public d0_2(com.google.android.exoplayer2.audio.c_2.a_2 dispatcher, com.google.android.exoplayer2.o_2 format, p1.f_2 evaluation) {
        this.a = 23;
        this.b = dispatcher;
        this.c_4 = format;
        this.d = evaluation;
    }

    public d0_2(com.google.android.exoplayer2.drm.b_2.a_2 dispatcher, com.google.android.exoplayer2.drm.b_2 listener, Exception error) {
        this.a = 24;
        this.b = dispatcher;
        this.c_4 = listener;
        this.d = error;
    }

    public d0_2(com.google.android.exoplayer2.source.k_2.a_2 dispatcher, com.google.android.exoplayer2.source.k_2 listener, m2.f_2 loadData) {
        this.a = 25;
        this.b = dispatcher;
        this.c_4 = listener;
        this.d = loadData;
    }

    public d0_2(com.google.android.exoplayer2.u_2 owner, com.google.common.collect.r_2.a_2 builder, com.google.android.exoplayer2.source.j_2.b_2 periodId) {
        this.a = 20;
        this.b = owner;
        this.c_4 = builder;
        this.d = periodId;
    }

    /**
     * Tags 22 and 21 differ only in the third parameter, Exception versus m2.f_2, which decides
     * whether run() reports a failure or a load.
     */
    public d0_2(com.google.android.exoplayer2.v_2.a_2 callback, Pair pair, Exception error) {
        this.a = 22;
        this.b = callback;
        this.c_4 = pair;
        this.d = error;
    }

    public d0_2(com.google.android.exoplayer2.v_2.a_2 callback, Pair pair, m2.f_2 loadData) {
        this.a = 21;
        this.b = callback;
        this.c_4 = pair;
        this.d = loadData;
    }

    public d0_2(com.google.android.exoplayer2.video.d_2.a_2 dispatcher, com.google.android.exoplayer2.o_2 format, p1.f_2 evaluation) {
        this.a = 27;
        this.b = dispatcher;
        this.c_4 = format;
        this.d = evaluation;
    }

    /**
     * Writes 29, which run() handles in its default branch.
     */
    public d0_2(h5.e intentService, Intent intent, TaskCompletionSource tcs) {
        this.a = 29;
        this.b = intentService;
        this.c_4 = intent;
        this.d = tcs;
    }

    public d0_2(String url, com.applovin.impl.sdk.n_2 sdk, ImageView imageView) {
        this.a = 12;
        this.b = url;
        this.c_4 = sdk;
        this.d = imageView;
    }

    /**
     * The callable's call() must return a Task, because run() casts its result before chaining on
     * it.
     */
    public d0_2(Callable callable, Executor executor, TaskCompletionSource tcs) {
        this.a = 28;
        this.b = callable;
        this.c_4 = executor;
        this.d = tcs;
    }

    /**
     * Tags 17 and 16 share the BillingManager parameter. Purchase with c.d_2 selects the purchase
     * report, and a String token with a listener selects consumption.
     */
    public d0_2(BillingManager billingManager, Purchase purchase, c.d_2 billingResult) {
        this.a = 17;
        this.b = billingManager;
        this.c_4 = purchase;
        this.d = billingResult;
    }

    public d0_2(BillingManager billingManager, String purchaseToken, ConsumptionListener consumptionListener) {
        this.a = 16;
        this.b = billingManager;
        this.c_4 = purchaseToken;
        this.d = consumptionListener;
    }
}
