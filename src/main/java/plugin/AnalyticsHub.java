/*
 * Lazily makes one instance that holds the Firebase analytics and crash reporting clients, and
 * registers it for activity events on first use.
 */
package plugin;

import app.AppHolder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The analytics and crash reporters that the game's events and user id go to.
 */
public final class AnalyticsHub implements ActivityEventListener {
    private static AnalyticsHub instance;
    /**
     * The application is taken from AppHolder when the first instance is built, so if AppHolder is
     * not yet set this passes null.
     */
    public final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppHolder.getApplication());
    public final FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();

    public static synchronized AnalyticsHub getInstance() {
        if (instance == null) {
            instance = new AnalyticsHub();
            ActivityListenerRegistry.listeners.add(instance);
        }
        return instance;
    }
}
