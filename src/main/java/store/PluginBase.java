/*
 * Base class for a store plugin. Subclasses supply purchase, query, verification, deletion and the
 * review flow. The base builds rate-us and resume on top of these and packs kept purchases for the
 * game to verify. The verify payload goes to the engine's GL thread queue as a NativeCallTask of
 * type 1, which reads the orderId back out of that JSON.
 */
package store;

import android.app.Activity;

import app.AppHolder;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

import logging.LogUtils;
import plugin.NativeCallTask;

/**
 * The store plugin that the game buys through; storeType tells which store it talks to.
 */
public abstract class PluginBase {
    public final int storeType;

    public PluginBase(int storeType) {
        this.storeType = storeType;
    }

    public abstract void purchase(Activity activity, String productId, String userId);

    public abstract void queryPurchases();

    public abstract void onVerifyOver(String result);

    public abstract void deletePurchase(String userId, String purchaseData, String signature, String orderId);

    public abstract boolean launchReviewFlow();

    public boolean rateUs() {
        return launchReviewFlow();
    }

    public void resume() {
        queryPurchases();
    }

    /**
     * Sends a kept purchase to the game for verification, with the payload that a new purchase gets.
     */
    public void verifyPurchase(String data, String signature, String userId, String orderId) {
        try {
            // data must itself be JSON, because its purchaseToken is read from it. If it is not
            // JSON, the whole payload is dropped and the failure is only logged.
            JSONObject payload = new JSONObject()
                    .put("data", data)
                    .put("signature", signature)
                    .put("payments", new JSONObject().put("secret", System.currentTimeMillis()).toString())
                    .put("orderId", orderId)
                    .put("packagename", AppHolder.packageName)
                    .put("purchaseToken", new JSONObject(data).optString("purchaseToken"));
            // When no user id is given, the userid key is left out entirely.
            if (userId != null) {
                payload.put("userid", userId);
            }
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new NativeCallTask(payload.toString(), 1));
        } catch (JSONException e) {
            LogUtils.error(e, "Failed to construct Purchase Object");
        }
    }
}
