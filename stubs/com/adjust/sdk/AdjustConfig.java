// Stand-in for the Adjust SDK's start-up config.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";
    final String appToken, environment;
    LogLevel logLevel;
    long[] appSecret;
    OnAttributionChangedListener attributionListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
        Adjust.log("new AdjustConfig " + context + " " + appToken + " " + environment);
    }

    public void setLogLevel(LogLevel level) {
        Adjust.log("setLogLevel " + level);
        logLevel = level;
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        Adjust.log("setAppSecret " + secretId + "," + info1 + "," + info2 + "," + info3 + "," + info4);
        appSecret = new long[]{secretId, info1, info2, info3, info4};
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        Adjust.log("setOnAttributionChangedListener " + listener);
        attributionListener = listener;
    }

    @Override
    public String toString() {
        // This summary is the stub's own: it shows only whether a secret and a listener are set,
        // and the tests match its exact text.
        return "AdjustConfig{appToken=" + appToken + ", environment=" + environment + ", logLevel=" + logLevel
                + ", appSecret=" + (appSecret != null ? "set" : "unset")
                + ", attributionListener=" + (attributionListener != null ? "set" : "unset") + "}";
    }
}
