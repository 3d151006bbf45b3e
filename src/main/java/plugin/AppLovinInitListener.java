/*
 * Listener for the AppLovin SDK's initialisation. It writes the configuration it receives to the
 * debug log under the PluginAppLovin tag, and keeps the plugin it was built with in a final field.
 */
package plugin;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.calmenex.analytis.PluginAppLovin;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final PluginAppLovin plugin;

    public AppLovinInitListener(PluginAppLovin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("PluginAppLovin", "onSdkInitialized " + configuration);
    }
}
