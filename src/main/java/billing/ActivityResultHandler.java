/*
 * Listener that BillingHolder keeps for activity results. It stores its holder and reports every
 * result as handled by returning true.
 */
package billing;

import android.content.Intent;
import android.preference.PreferenceManager;

public final class ActivityResultHandler implements PreferenceManager.OnActivityResultListener {
	public final BillingHolder holder;
	
	@Override
	public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
		return true;
	}
	
	public ActivityResultHandler(BillingHolder holder) {
		this.holder = holder;
	}
}
