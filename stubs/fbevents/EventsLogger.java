// Stand-in for the Facebook SDK's AppEventsLogger: logs each event and its values to Logcat.
package fbevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;

import java.math.BigDecimal;
import java.util.Currency;

public class EventsLogger {
    public static final String TAG = "EventsLogger";

    public EventsLogger(Context context, String applicationId, AccessToken token) {
        Log.d(TAG, "new " + context + " " + applicationId + " " + (token == null ? null : token.i));
    }

    /**
     * Real AppEventsLogger queues events for upload to Facebook; this stub only writes them to
     * Logcat.
     */
    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "logEvent " + name + " " + text(params));
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle params, boolean implicit) {
        Log.d(TAG, "logPurchase " + amount + " " + currency + " " + text(params) + " " + implicit);
    }

    private static String text(Bundle params) {
        if (params == null) return "null";
        StringBuilder sb = new StringBuilder("{");
        for (String key : params.keySet()) {
            sb.append(sb.length() > 1 ? ", " : "").append(key).append('=').append(params.get(key));
        }
        return sb.append('}').toString();
    }
}
