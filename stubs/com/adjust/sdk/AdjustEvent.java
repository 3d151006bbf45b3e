// Stand-in for the Adjust SDK's event.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {
    final String token;
    final Map<String, String> callbackParams = new LinkedHashMap<>();
    Double revenue;
    String currency;

    public AdjustEvent(String token) {
        this.token = token;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParams.put(key, value);
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public String toString() {
        // This summary is the stub's own; the tests compare events by this text, with the callback
        // parameters in insertion order.
        return "AdjustEvent{token=" + token + ", callbackParams=" + callbackParams + ", revenue=" + revenue
                + ", currency=" + currency + "}";
    }
}
