/*
 * Runnable for loading owned purchases, chosen by type. Type 0 queries owned "inapp" purchases
 * through the billing client and hands results to a PurchasesQueryListener, which forwards
 * successes to BillingManager.onPurchasesUpdated. Any other type, used as the setup callback,
 * starts a type 0 task now or after setup.
 */
package billing;

import android.text.TextUtils;
import android.util.Log;

import c.b_2;
import c.d_2;
import c.n_2;
import c.p_2;
import c.u_2;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.Objects;

public final class BillingTask implements Runnable {
	public final int type;
	public final BillingManager manager;
	
	@Override
	public final void run() {
		// 0 queries owned in-app purchases, any other type does so once setup is done
		switch (this.type) {
		case 0: {
			BillingManager manager = this.manager;
			b_2 billingClient = manager.billingClient;
			PurchasesQueryListener purchasesQueryListener = new PurchasesQueryListener(manager);
			com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2) billingClient;
			Objects.requireNonNull(client);
			// Without a valid connection the listener is called at once with u_2.h and zzu.zzl().
			if (!client.a()) {
				purchasesQueryListener.a(u_2.h, zzu.zzl());
			} else if (TextUtils.isEmpty("inapp")) {
				zzb.zzo("BillingClient", "Please provide a valid product type.");
				purchasesQueryListener.a(u_2.d, zzu.zzl());
			} else if (client.f(new p_2(client, "inapp", purchasesQueryListener), 30000L, new n_2(purchasesQueryListener), client.b()) == null) {
				d_2 result = client.d();
				purchasesQueryListener.a(result, zzu.zzl());
			}
			return;
		}
		default: {
			BillingManager manager = this.manager;
			Objects.requireNonNull(manager);
			Log.d("BillingGoogle", "Setup successful. Querying inventory.");
			BillingTask queryTask = new BillingTask(manager, 0);
			if (manager.connected) {
				queryTask.run();
			} else {
				manager.startSetup(queryTask);
			}
			return;
		}
		}
	}
	
	public BillingTask(BillingManager manager, int type) {
		this.type = type;
		this.manager = manager;
	}
}
