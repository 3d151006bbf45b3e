/*
 * Receives owned-purchase results from BillingTask. It forwards them to
 * BillingManager.onPurchasesUpdated only when billingClient is non-null and result.a is 0;
 * anything else is logged and dropped.
 */
package billing;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

import c.d_2;
import c.i_2;

public class PurchasesQueryListener implements i_2 {
	public final BillingManager manager;
	
	public PurchasesQueryListener(BillingManager manager) {
		this.manager = manager;
	}
	
	public void a(@NonNull d_2 result, @NonNull List<Purchase> list) {
		if (manager.billingClient != null && result.a == 0) {
			Log.d("BillingGoogle", "onQueryPurchasesResponse success " + list);
			manager.onPurchasesUpdated(result, list);
		} else {
			Log.w("BillingGoogle","Billing client was null or result code (" + result.a
					+ ") was bad - quitting");
		}
	}
}
