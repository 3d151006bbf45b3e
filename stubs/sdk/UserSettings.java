// Stand-in for the Facebook SDK's user settings (advertiser-id collection setting; logs).
package sdk;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserSettings {
    public static final UserSettings INSTANCE = new UserSettings();
    public static final Setting collectionSetting = new Setting();
    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static final class Setting {
        public Boolean value;
        public long lastUpdated;
    }

    /**
     * Only logs; the real SDK writes the setting to its SharedPreferences.
     */
    public void save(Setting setting) {
        Log.d("UserSettings", "save " + setting.value + " " + setting.lastUpdated);
    }

    public void load() {
        Log.d("UserSettings", "load " + collectionSetting.value + " " + collectionSetting.lastUpdated);
        initialized.set(true);
    }
}
