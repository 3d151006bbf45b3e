// Stand-in for the Facebook SDK's AppEventsLogger.Companion.activateApp (logs).
package events;

import android.app.Application;
import android.util.Log;

public final class EventLogger {
    public static final Companion companion = new Companion();

    public static final class Companion {
        /**
         * Logs to Logcat; sends no activation event.
         */
        public void activate(Application application, String applicationId) {
            Log.d("EventLogger", "activate " + application + " " + applicationId);
        }
    }
}
