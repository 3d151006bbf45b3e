/*
 * Lazily created shared holder for the billing plugin, the purchase database and the
 * activity-result listener. getInstance builds it on the first call and sets storeName to "Google
 * Play" there.
 */
package billing;

import android.preference.PreferenceManager;

import store.PluginBase;

public class BillingHolder {
	public static BillingHolder instance;
	public PluginBase manager = null;
	public PreferenceManager.OnActivityResultListener activityResultListener = new ActivityResultHandler(this);
	public String tag = null;
	public String owner = null;
	public String storeName = "";
	public PurchaseDatabase database = null;

	public static BillingHolder getInstance() {
		if (instance == null) {
			instance = new BillingHolder();
			instance.storeName = "Google Play";
		}
		return instance;
	}
}
