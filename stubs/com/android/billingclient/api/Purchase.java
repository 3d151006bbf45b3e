// Stand-in for Play Billing's Purchase (its JSON and signature).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    /**
     * Unlike Play Billing, which reads a "token" field first, this reads only "purchaseToken".
     */
    public String a() {
        return c.optString("purchaseToken");
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }
}
