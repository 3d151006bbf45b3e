package billing;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import c.d_2;

import plugin.AppCallback;
import plugin.DeferredTask;

public class SkuDetailsListener implements c.g_2 {
	public final BillingManager manager;
	
	public SkuDetailsListener(BillingManager manager) {
		this.manager = manager;
	}
	
	public void a(@NonNull d_2 result, @NonNull List<com.android.billingclient.api.c_2> list) {
		Log.d("BillingGoogle", "querySkuDetailsAsyncSingleNew " + result.a + "   ");
		if (this.manager.billingClient != null && result.a == 0) {
			Log.d("BillingGoogle", "querySkuDetailsAsyncSingleNew  success ->>" + list);
			// Each item is cached under c and starts its own DeferredTask, so a list of three items
			// starts three tasks.
			if (list.size() > 0) {
				for (com.android.billingclient.api.c_2 skuDetails : list) {
					this.manager.skuDetails.put(skuDetails.c, skuDetails);
					DeferredTask purchaseTask = new DeferredTask(this.manager, skuDetails);
					if (this.manager.connected) {
						purchaseTask.run();
					} else {
						this.manager.startSetup(purchaseTask);
					}
				}
			} else {
				// An empty list queues AppCallback.PURCHASE_CHECK_FINISHED instead of a failure
				// report.
				Cocos2dxGLSurfaceView.getInstance().queueEvent(AppCallback.PURCHASE_CHECK_FINISHED);
			}
		} else {
			// Type 1 is handled exactly like type 0 by NativeFailureTask.
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new NativeFailureTask(result, 1));
			Log.w("BillingGoogle" , "Billing client was null or result code (" + result.a + ") querySkuDetailsAsyncSingleNew");
		}
	}
}
