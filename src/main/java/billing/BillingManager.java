/*
 * Connects the game to Play billing and to the in-app review service, as a PluginBase. Each
 * request (purchase, owned-purchase query, consumption) is wrapped in a Runnable. The Runnable
 * runs at once when connected is true; otherwise it goes to startSetup, which runs it only after a
 * successful connection. Updated purchases are cached in purchases by token, turned into a JSON
 * message and queued on the Cocos2dx GL thread. onVerifyOver later finds the cached purchase by
 * token and schedules its consumption once per token. The constructor starts setup, which then
 * queries owned purchases, and fetches the review info that launchReviewFlow needs.
 */
package billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.Nullable;

import c.a0_2;
import c.b_2;
import c.c_2;
import c.d_2;
import c.j_2;
import c.t_2;
import c.u_2;
import c.z_2;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.b.d0_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.play.core.review.ReviewInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import p3.l_2;
import plugin.DeferredTask;
import plugin.NativeCallTask;
import store.PluginBase;
import logging.LogUtils;
import tools.HashUtils;

public class BillingManager extends PluginBase implements j_2 {
	/**
	 * Set true by the startSetup listener when setup returns code 0. While it is false, every
	 * request waits on startSetup first.
	 */
	public boolean connected;
	/**
	 * Last "status" read in onVerifyOver; optInt makes it 0 when the field is missing or the JSON
	 * fails to parse.
	 */
	public int purchaseStatus;
	public final Activity activity;
	public b_2 billingClient;
	public Context context;
	/**
	 * Created on first use in onVerifyOver. A token found here makes a repeated verification
	 * return before scheduling a second consumption.
	 */
	public Set<String> scheduledTokens;
	/**
	 * Set by the constructor and by purchase, and written into the purchase JSON as "userid" only
	 * when non-null.
	 */
	public String userId;
	/**
	 * Filled by ConsumptionListener.a when the review info task succeeds. launchReviewFlow returns
	 * false while it is null.
	 */
	public ReviewInfo reviewInfo;
	public m3.a_2 reviewManager;
	/**
	 * Keyed by the value of purchase.a(). Written by onPurchasesUpdated and read by onVerifyOver
	 * and ConsumptionListener.onConsumeFinished.
	 */
	public final Map<String, Purchase> purchases = new HashMap<>();
	/**
	 * Filled by SkuDetailsListener under each entry's c. purchase uses a cached entry for
	 * productId when one is present.
	 */
	public Map<String, com.android.billingclient.api.c_2> skuDetails = new HashMap<>();
	
	/**
	 * Removes rows of the Purchase table whose orderid matches; userId, purchaseData and signature
	 * are not used. BillingHolder.getInstance().database must already be set, since only its inner
	 * SQLiteDatabase is null-checked.
	 */
	@Override
	public void deletePurchase(String userId, String purchaseData, String signature, String orderId) {
		SQLiteDatabase database = BillingHolder.getInstance().database.database;
		if (database != null) {
			database.delete("Purchase", "orderid=?", new String[]{orderId});
		}
	}
	
	/**
	 * An unparsable reply becomes an empty JSONObject. That gives status 0 and an empty
	 * purchaseToken, which matches no cached purchase.
	 */
	@Override
	public void onVerifyOver(String paramString) {
		JSONObject paramObject;
		try {
			paramObject = new JSONObject(paramString);
		} catch (JSONException e) {
			LogUtils.error(e, "Failed to parseJsonObject, %s", paramString);
			paramObject = new JSONObject();
		}
		Log.d("BillingGoogle",paramObject.toString());
		purchaseStatus = paramObject.optInt("status");
		String purchaseToken = paramObject.optString("purchaseToken");
		final Purchase purchase = purchases.get(purchaseToken);
		Log.d("BillingGoogle","verifyOver finished: " + purchaseToken + "\n" + purchase);
		// A token that is not in purchases ends the call with nothing consumed.
		if (purchase != null) {
			String token = purchase.a();
			Set<String> set = this.scheduledTokens;
			// On the first call the set is created and the token is added below. On later calls a
			// token already present returns early, so each purchase is scheduled for consumption
			// once.
			if (set == null) {
				this.scheduledTokens = new HashSet<>();
			} else if (set.contains(token)) {
				Log.i("BillingGoogle","Token was already scheduled to be consumed - skipping...");
				return;
			}
			this.scheduledTokens.add(token);
			final ConsumptionListener listener = new ConsumptionListener(this, 0);
			// The runnable gets the token and a ConsumptionListener. It runs now when connected,
			// otherwise only after startSetup reports success.
			final d0_2 runnable = new d0_2(this, token, listener);
			if (connected) {
				runnable.run();
			} else {
				startSetup(runnable);
			}
		}
	}
	
	/**
	 * On result.a 0, each new purchase in the list is cached and sent on as JSON. Any other code
	 * queues a NativeFailureTask carrying the result instead.
	 */
	public void onPurchasesUpdated(d_2 result, @Nullable List<Purchase> list) {
		Log.d("BillingGoogle", "onPurchasesUpdated --cb " + result.a + result.b);
		if (result.a == 0) {
			for (Purchase purchase : list) {
				Log.d("BillingGoogle", "Got a verified purchase: " + (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) + purchase);
				// A purchaseState of 4 maps to 2 and is skipped. Any other value, or a missing
				// field through the default 1, maps to 1 and is handled; for example, state 0
				// gives 1.
				if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
					String purchaseToken = purchase.a();
					// A token already cached is only logged, so a purchase reported twice, for
					// example by a later owned-purchase query, is queued once.
					if (!purchases.containsKey(purchaseToken)) {
						synchronized (this.purchases) {
							this.purchases.put(purchaseToken, purchase);
						}
						String newOrderId = purchase.c.optString("orderId");
						// Without an orderId, a substitute id is hashed from purchaseTime followed
						// by developerPayload. For example, time 1700 with payload "x" hashes the
						// string "1700x".
						if (newOrderId.isEmpty()) {
							newOrderId = HashUtils.hash(purchase.c.optLong("purchaseTime") + purchase.c.optString("developerPayload"));
							Log.d("BillingGoogle", "newOrderId" + newOrderId);
						}
						String data = purchase.a;
						String signature = purchase.b;
						String userId = this.userId;
						try {
							JSONStringer stringer = new JSONStringer();
							stringer.object();
							stringer.key("data").value(data).key("signature").value(signature);
							JSONStringer paymentsStringer = new JSONStringer();
							paymentsStringer.object();
							// The nested payments object carries only System.currentTimeMillis()
							// under the key secret.
							paymentsStringer.key("secret").value(System.currentTimeMillis());
							paymentsStringer.endObject();
							stringer.key("payments").value(paymentsStringer);
							stringer.key("orderId").value(newOrderId);
							stringer.key("packagename").value(context.getPackageName());
							stringer.key("purchaseToken").value(purchaseToken);
							if (userId != null) {
								stringer.key("userid").value(userId);
							}
							stringer.endObject();
							String paramObject = stringer.toString();
							// The finished JSON string is queued on the Cocos2dx GL thread inside
							// a NativeCallTask of type 1.
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new NativeCallTask(paramObject, 1));
						} catch (JSONException e) {
							LogUtils.error(e, "Failed to construct Purchase Object");
						}
					} else {
						Log.i("BillingGoogle","purchase contains purchase for purchaseToken:" + purchaseToken);
					}
				}
			}
		} else {
			// A non-zero result reaches the GL thread as a NativeFailureTask of type 0.
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new NativeFailureTask(result, 0));
		}
	}
	
	/**
	 * Remembers userId for the later purchase JSON. It then builds a DeferredTask from cached
	 * details for productId when present, or from the bare id, and runs it now or after setup.
	 */
	@Override
	public void purchase(Activity activity, String productId, String userId) {
		final DeferredTask purchaseTask;
		this.userId = userId;
		if (this.skuDetails.containsKey(productId)) {
			com.android.billingclient.api.c_2 skuDetails = this.skuDetails.get(productId);
			purchaseTask = new DeferredTask(this, skuDetails);
		} else {
			purchaseTask = new DeferredTask(this, productId);
		}
		if (this.connected) {
			purchaseTask.run();
		} else {
			startSetup(purchaseTask);
		}
	}
	
	/**
	 * Runs a BillingTask of type 0, the owned-purchase query, at once or after setup succeeds.
	 */
	@Override
	public void queryPurchases() {
		final BillingTask queryTask = new BillingTask(this, 0);
		if (this.connected) {
			queryTask.run();
		} else {
			this.startSetup(queryTask);
		}
	}
	
	/**
	 * Returns false unless both reviewManager and reviewInfo were set up. Otherwise it starts the
	 * flow, attaches ReviewFlowListener with executor p3.d_2.a, and returns true. Any exception is
	 * logged and also gives false.
	 */
	@Override
	public boolean launchReviewFlow() {
		if (reviewManager != null && reviewInfo != null) {
			try {
				l_2 task = reviewManager.a(Cocos2dxHelper.getActivity(), reviewInfo);
				ReviewFlowListener reviewListener = ReviewFlowListener.INSTANCE;
				Objects.requireNonNull(task);
				Executor executor = p3.d_2.a;
				task.b.a(new p3.e<>(executor, reviewListener));
				task.c();
				return true;
			} catch (Exception e) {
				Log.e("BillingGoogle", e.getMessage(), e);
			}
		}
		return false;
	}
	
	/**
	 * The context argument is stored, but the activity and review context come from
	 * Cocos2dxHelper.getActivity(). A null activity throws IllegalArgumentException before the
	 * billing client is built.
	 */
	public BillingManager(Context context, String userId) {
		super(1);
		Log.d("BillingGoogle", "Creating Billing client.");
		this.context = context;
		this.activity = Cocos2dxHelper.getActivity();
		if (activity == null) {
			throw new IllegalArgumentException("Please provide a valid Context.");
		}
		billingClient = new com.android.billingclient.api.a_2(true, activity, this);
		this.userId = userId;
		Log.d("BillingGoogle","Starting setup.");
		// BillingTask type 1 runs only once setup succeeds, and then queries owned purchases.
		startSetup(new BillingTask(this, 1));
		try {
			Context reviewContext = Cocos2dxHelper.getActivity();
			// The PlayCoreDialogWrapperActivity component is enabled before the review manager is
			// created.
			com.google.android.play.core.internal.d_2.c(reviewContext.getPackageManager(), new ComponentName(reviewContext.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
			// The application context is used for the review service when one is available;
			// otherwise the activity is used.
			Context applicationContext = reviewContext.getApplicationContext();
			if (applicationContext != null) {
				reviewContext = applicationContext;
			}
			m3.e reviewService = new m3.e(reviewContext);
			this.reviewManager = new m3.a_2(reviewService);
			l_2 infoTask = this.reviewManager.b();
			// ConsumptionListener.a receives this task's outcome and stores the ReviewInfo on
			// success.
			ConsumptionListener consumptionListener = new ConsumptionListener(this, 1);
			Objects.requireNonNull(infoTask);
			Executor executor = p3.d_2.a;
			infoTask.b.a(new p3.e<>(executor, consumptionListener));
			infoTask.c();
		} catch (Exception ex) {
			Log.e("BillingGoogle", ex.getMessage(), ex);
		}
	}
	
	/**
	 * Connects the billing client and reports each outcome to the listener. onSetupFinished, which
	 * may be null, runs only on result code 0 and after connected is set true.
	 */
	public void startSetup(final Runnable onSetupFinished) {
		c_2 billingSetupListener = new c_2() {
			public void a(d_2 result) {
				Log.d("BillingGoogle","Setup finished. Response code: " + result.a);
				if (result.a == 0) {
					connected = true;
					if (onSetupFinished != null) {
						onSetupFinished.run();
					}
				}
				Objects.requireNonNull(BillingManager.this);
			}
		};
		com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2) this.billingClient;
		// When client.a() is true, nothing is redone: the listener is called at once with u_2.g.
		if (client.a()) {
			zzb.zzn("BillingClient", "Service connection is valid. No need to re-initialize.");
			billingSetupListener.a(u_2.g);
			return;
		} else if (client.a == 1) {
			zzb.zzo("BillingClient", "Client is already in the process of connecting to billing service.");
			billingSetupListener.a(u_2.c);
			return;
		} else if (client.a == 3) {
			zzb.zzo("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
			billingSetupListener.a(u_2.h);
			return;
		} else {
			// Marks the client as connecting before registering and binding, so a call made
			// meanwhile takes the in-progress branch.
			client.a = 1;
			a0_2 billingServiceFactory = client.d;
			Objects.requireNonNull(billingServiceFactory);
			IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
			intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
			z_2 broadcastManager = billingServiceFactory.b;
			Context receiverContext = billingServiceFactory.a;
			// The c_4 flag keeps repeated setups from registering the receiver a second time.
			if (!broadcastManager.c_4) {
				receiverContext.registerReceiver(broadcastManager.d.b, intentFilter);
				broadcastManager.c_4 = true;
			}
			zzb.zzn("BillingClient", "Starting in-app billing setup.");
			// client.g wraps the listener and is the connection handed to bindService.
			client.g = new t_2(client, billingSetupListener);
			Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
			intent.setPackage("com.android.vending");
			// Only the first resolved service is tried. It must belong to com.android.vending and
			// have a name.
			List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
			if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
				ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
				if (serviceInfo != null) {
					String packageName = serviceInfo.packageName;
					String serviceName = serviceInfo.name;
					if (!"com.android.vending".equals(packageName) || serviceName == null) {
						zzb.zzo("BillingClient", "The device doesn't have valid Play Store.");
					} else {
						ComponentName componentName = new ComponentName(packageName, serviceName);
						Intent bindIntent = new Intent(intent);
						bindIntent.setComponent(componentName);
						bindIntent.putExtra("playBillingLibraryVersion", client.b);
						// On success the listener isn't called here; the result comes back through
						// client.g.
						if (client.e.bindService(bindIntent, client.g, Context.BIND_AUTO_CREATE)) {
							zzb.zzn("BillingClient", "Service was bonded successfully.");
							return;
						} else {
							zzb.zzo("BillingClient", "Connection to Billing service is blocked.");
						}
					}
				}
			}
			// Every path that does not bind ends here. The state returns to 0 so a later call can
			// retry, and the listener gets u_2.b.
			client.a = 0;
			zzb.zzn("BillingClient", "Billing service unavailable on device.");
			billingSetupListener.a(u_2.b);
		}
	}
}
