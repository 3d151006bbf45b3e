/*
 * One static helper that builds the notification-settings intent for the calling activity's own
 * package and starts it from that same activity.
 */
package tools;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public final class NotificationSettings {
    /**
     * Opens this app's notification settings screen.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
