// Stand-in for Play Billing's SkuDetails (a product's details JSON).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    public final String a;
    public final String c; // product id

    public c_2(String json) throws JSONException {
        a = json;
        c = new JSONObject(json).optString("productId");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
