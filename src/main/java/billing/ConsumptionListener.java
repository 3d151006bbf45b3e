/*
 * Callback with two roles for BillingManager, and the type argument is ignored. As a task
 * listener, a stores a successful task's ReviewInfo in manager.reviewInfo, or logs the task's
 * exception. onConsumeFinished looks up the consumed purchase by token and queues a d0_2 runnable
 * with it and the result on the GL thread.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.b.d0_2;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import c.d_2;
import p3.a_2;
import p3.l_2;

public final class ConsumptionListener implements a_2 {
	public final BillingManager manager;
	
	@Override
	public void a(l_2 task) {
		final BillingManager manager = this.manager;
		Objects.requireNonNull(manager);
		if (task.f()) {
			manager.reviewInfo = (ReviewInfo) task.e();
		} else {
			Exception ex = task.d();
			Log.e("BillingGoogle", ex.getMessage(), ex);
		}
	}
	
	public void onConsumeFinished(d_2 result, String token) {
		BillingManager manager = this.manager;
		Objects.requireNonNull(manager);
		Log.d("BillingGoogle", "Consumption finished. Purchase: " + token + "\nresult: " + result.a);
		// purchase is null when the token was never cached.
		Purchase purchase = manager.purchases.get(token);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new d0_2(manager, purchase, result));
		Log.d("BillingGoogle", "End consumption flow.");
	}
	
	public ConsumptionListener(BillingManager manager, int type) {
		this.manager = manager;
	}
}
