/*
 * Static methods through which the native side of a Cocos2d-x game reaches Android services:
 * share, email and SMS intents, clipboard, orientation, network type, notification permission,
 * support chat, analytics and Adjust events, AppLovin ads, device metadata and in-app billing.
 * Most String arguments are JSON objects that convertJsonToStringValue turns into a HashMap before
 * values are read by key. UI work is posted with runOnUiThread through small task objects, and
 * shared state lives in singletons such as BillingHolder, PluginAppLovin, DeviceIds and
 * NetworkState. The native methods below are implemented in native code, and verifyOver uses
 * nativePurchaseFailed to report an empty verification result.
 */
package com.calmenex.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.AppHolder;
import app.device.ComponentUtils;
import app.device.DeviceInfo;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.calmenex.analytis.CustomInstallReceiver;
import com.calmenex.analytis.PluginAIHelp;
import com.calmenex.analytis.PluginAppLovin;
import com.calmenex.components.ObjectDeserializer;
import com.calmenex.fcm.EleFirebaseMessagingService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solrito.free.casino.slots.AppActivity;
import com.solrito.free.casino.slots.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import plugin.AdjustConfigLoader;
import plugin.AnalyticsHub;
import plugin.AppCallback;
import plugin.DeferredTask;
import plugin.NativeCallTask;

import billing.BillingHolder;
import billing.BillingManager;
import billing.PurchaseDatabase;

import logging.LogUtils;

import store.PluginBase;

import net.aihelp.config.ApiConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.init.AIHelpSupport;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import tools.DeviceIds;
import tools.HashUtils;
import tools.IntCallTask;
import tools.NetworkState;
import tools.NotificationSettings;

import worker.TaskQueue;

public class JNIBridge {
	public static native void nativeVerifyOrder(String data, String orderId);

	public static native void nativeCheckUnVerifiedPurchaseFinished();

	public static native void nativePurchaseSuccess(String productId);

	public static native void nativePurchaseFailed(String error);

	public static native void nativeOnNetworkON(int type);

	public static native void nativeOnNetworkOFF();

	public static native void nativeSetStringForKey(String key, String value);

	public static native void sceneChangeRotate(String scene);

	/**
	 * Reads the activity on the calling thread and posts a DeferredTask built from the text and
	 * that activity to the UI thread.
	 */
	public static void shareText(final String tex) {
		final Activity activity = Cocos2dxHelper.getActivity();
		activity.runOnUiThread(new DeferredTask(tex, activity));
	}

	/**
	 * Wraps a plain-text ACTION_SEND in a chooser titled with the app name. When no app can handle
	 * it, NO_SHARE_APP is posted to the UI thread instead of letting ActivityNotFoundException
	 * escape, and a null activity only reaches the log.
	 */
	public static void startShareChooser(String tex, Activity activity) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_TEXT, tex);
		i.setType("text/plain");
		try {
			activity.startActivity(Intent.createChooser(i, activity.getString(R.string.app_name)));
		} catch (ActivityNotFoundException ex) {
			activity.runOnUiThread(AppCallback.NO_SHARE_APP);
		} catch (NullPointerException e) {
			Log.e("NetworkService", e.toString());
		}

	}

	/**
	 * Toast creation needs a thread with a Looper, so call this from the UI thread.
	 */
	public static void showNoShareAppMessage() {
		Toast.makeText(Cocos2dxHelper.getActivity(), "There is no app to share.", Toast.LENGTH_LONG).show();
	}

	/**
	 * The recipient goes in as a one-element array because EXTRA_EMAIL expects a String array.
	 * setType runs after the mailto Uri is set, and Intent.setType clears previously set data, so
	 * the message/rfc822 type alone selects the target apps. Failures follow the same pattern as
	 * startShareChooser.
	 */
	public static void sendEmail(String to, String subject, String message) {

		String[] TO = {to};
		String text = message;

		Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
		emailIntent.setType("message/rfc822");

		emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, text);

		final Activity activity = Cocos2dxHelper.getActivity();
		try {
			activity.startActivity(emailIntent);
		} catch (ActivityNotFoundException ex) {
			activity.runOnUiThread(AppCallback.NO_EMAIL_APP);
		} catch (NullPointerException e) {
			Log.e("NetworkService", e.toString());
		}

	}

	public static void showNoEmailAppMessage() {
		Toast.makeText(Cocos2dxHelper.getActivity(), "There is no email app.", Toast.LENGTH_LONG).show();
	}

	/**
	 * ACTION_SENDTO with an empty smsto: Uri opens a messaging app with no recipient and the text
	 * pre-filled through the sms_body extra; a missing app posts NO_SMS_APP.
	 */
	public static void sendSMS(String sms_body) {
		Uri uri = Uri.parse("smsto:");
		Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
		smsIntent.putExtra("sms_body", sms_body);

		final Activity activity = Cocos2dxHelper.getActivity();
		try {
			activity.startActivity(smsIntent);
		} catch (ActivityNotFoundException ex) {
			activity.runOnUiThread(AppCallback.NO_SMS_APP);
		} catch (NullPointerException e) {
			Log.e("NetworkService", e.toString());
		}
	}

	public static void showNoSmsAppMessage() {
		Toast.makeText(Cocos2dxHelper.getActivity(), "There is no message app.", Toast.LENGTH_LONG).show();
	}

	/**
	 * Gson uses the registered ObjectDeserializer for this map type, so the runtime types of the
	 * values come from that deserializer; callers cast AdType and show_type to Integer and price
	 * to String on that basis. For a null or empty string Gson returns null, and callers that then
	 * read the map throw NullPointerException.
	 */
	public static HashMap<String, Object> convertJsonToStringValue(String jsonString){

		Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
		Gson gson = new GsonBuilder()
				.registerTypeAdapter(type, new ObjectDeserializer())
				.create();
		HashMap<String,Object> jsonMap = gson.fromJson(jsonString, type);
		return jsonMap;
	}

	/**
	 * Requires user_id, user_name and user_tags_str; a missing one makes toString throw. The
	 * optional customdata object is flattened into a JSON string with every value turned to text,
	 * e.g. {"level":5} becomes {"level":"5"}. The return value of PluginAIHelp.getInstance is not
	 * used.
	 */
	public static void updateUserInfo(String params) {
		HashMap<String, Object> jsonMap  = convertJsonToStringValue(params);
		PluginAIHelp.getInstance();
		JSONObject customDataJson = new JSONObject();
		if (jsonMap.containsKey("customdata")) {
			HashMap<String, Object> customData = (HashMap<String, Object>) jsonMap.get("customdata");
			for (Map.Entry<String, Object> element : customData.entrySet()) {
				try {
					customDataJson.put(element.getKey(), element.getValue().toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		String userTags = jsonMap.get("user_tags_str").toString();
		String userId = jsonMap.get("user_id").toString();
		String userName = jsonMap.get("user_name").toString();
		AIHelpSupport.updateUserInfo(new UserConfig.Builder().setUserId(userId).setUserName(userName).setUserTags(userTags)
				.setCustomData(customDataJson.toString()).build());
	}

	/**
	 * show_type 0 opens the support entrance by id alone. Any other value also reads
	 * welcomemessage, which must then be present; for
	 * {"show_type":1,"entranceid":"E","welcomemessage":"Hi"} the ApiConfig carries both values.
	 */
	public static void showRPAWithConfig(String params) {
		HashMap<String, Object> jsonMap  = convertJsonToStringValue(params);
		PluginAIHelp.getInstance();
		int showType = (Integer) jsonMap.get("show_type");
		String entranceId = jsonMap.get("entranceid").toString();
		if (showType == 0) {
			AIHelpSupport.show(entranceId);
		} else {
			String welcomeMessage = jsonMap.get("welcomemessage").toString();
			AIHelpSupport.show(new ApiConfig.Builder().setEntranceId(entranceId).setWelcomeMessage(welcomeMessage).build());
		}
	}

	/**
	 * Does nothing when AppHolder has no Application. The init callback is registered before init
	 * so it is already in place when the SDK reports that initialization finished.
	 */
	public static void initAIHelp(String appInfo) {
		HashMap<String, Object> jsonMap  = convertJsonToStringValue(appInfo);
		PluginAIHelp.getInstance();
		Application application = AppHolder.getApplication();
		if (application != null) {
			String appKey = jsonMap.get("app_key").toString();
			String appDomain = jsonMap.get("app_domain").toString();
			String appId = jsonMap.get("app_id").toString();
			String appLanguage = jsonMap.get("app_language").toString();
			AIHelpSupport.setOnAIHelpInitializedCallback(new PluginAIHelp.InitCallback(null));
			AIHelpSupport.init(application, appKey, appDomain, appId, appLanguage);
		}
	}

	/**
	 * Maps the active network to NetworkState.currentType and returns it: 0 when there is no
	 * manager, no active network or it is unavailable, 2 for mobile, and 1 for Wi-Fi and every
	 * other type such as Ethernet.
	 */
	public static int initNetwork(String s, int templateType) {
		ConnectivityManager connectivityManager = (ConnectivityManager) Cocos2dxHelper.getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			NetworkState.currentType = 0;
		} else {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null || !networkInfo.isAvailable()) {
				NetworkState.currentType = 0;
			} else {
				int networkType = networkInfo.getType();
				if (networkType == ConnectivityManager.TYPE_WIFI) {
					NetworkState.currentType = 1;
				} else if (networkType == ConnectivityManager.TYPE_MOBILE) {
					NetworkState.currentType = 2;
				} else {
					NetworkState.currentType = 1;
				}
			}
		}
		return NetworkState.currentType;
	}
	/**
	 * native call to review the app
	 */
	public static boolean nativeRateus() {
		// Returns false until initBillingMgr has created the store plugin; after that it returns
		// that plugin's rateUs result.
		PluginBase billing = BillingHolder.getInstance().manager;
		return billing != null ? billing.rateUs() : false;
	}
	/**
	 * native call to get the screen orientation
	 *
	 * @return the rotation of the default display (0 to 3)
	 */
	public static int getUIOrientation() {
		final Activity activityContext = Cocos2dxHelper.getActivity();
		return activityContext.getWindowManager().getDefaultDisplay().getRotation();
	}
	/**
	 * set screen orientation
	 *
	 * @param i 1 ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;2 ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
	 */
	public static void setOrientation(int i) {
		// Posts an IntCallTask carrying the value and 0 to the UI thread instead of changing the
		// orientation on the calling thread.
		Cocos2dxHelper.getActivity().runOnUiThread(new IntCallTask(i, 0));
	}

	/**
	 * Any value other than 1 or 2 leaves the requested orientation unchanged.
	 */
	public static void applyOrientation(int orientation) {
		if (orientation == 1) {
			Cocos2dxHelper.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else if (orientation == 2) {
			Cocos2dxHelper.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
	}
	/**
	 * native get the country code
	 *
	 * @return country code "US","CN","JP"
	 */
	public static String getDefaultCountry() {
		// Uses the default JVM locale, not the SIM or network, and yields an empty string when
		// that locale has no country.
		return Locale.getDefault().getCountry();

	}
	/**
	 * copy the text  to clipboard
	 */
	public static void copyTextToClipboard(final String text) {
		// Posts a NativeCallTask built from the text and 5 to the UI thread.
		Cocos2dxHelper.getActivity().runOnUiThread(new NativeCallTask(text, 5));
	}

	/**
	 * Replaces the current primary clip with a plain-text clip labelled "slots copy".
	 */
	public static void setClipboardText(String s) {
		ClipboardManager clipboardManager = (ClipboardManager) Cocos2dxActivity.getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("slots copy", s);
		clipboardManager.setPrimaryClip(clip);
	}

	/**
	 * Each value is put in the Bundle as a string through Objects.toString, so numbers arrive as
	 * text and a null value as the string "null".
	 */
	public static void firebaseLogEvent(String name, String _params) {
		HashMap<String, Object> params = convertJsonToStringValue(_params);
		AnalyticsHub hub = AnalyticsHub.getInstance();
		Bundle bundle = new Bundle();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			bundle.putString(entry.getKey(), Objects.toString(entry.getValue()));
		}
		hub.analytics.a.zzy(name, bundle);
	}

	/**
	 * Parses the arguments on the calling thread, then queues a DeferredTask holding the id and
	 * the map on TaskQueue for later handling.
	 */
	public static void pluginSLogEvent(String id, String arg) {
		HashMap<String, Object> params = convertJsonToStringValue(arg);
		TaskQueue.instance.post(new DeferredTask(id, params));
	}

	/**
	 * The id is looked up in AdjustConfigLoader.eventTokens; ids with no token are dropped without
	 * logging. Each argument becomes an Adjust callback parameter in string form.
	 */
	public static void adjustLogEvent(String id,String args)
	{
		Map<String, Object> maps = convertJsonToStringValue(args);
		String token = AdjustConfigLoader.getInstance().eventTokens.get(id);
		if (token != null) {
			AdjustEvent event = new AdjustEvent(token);
			for (Map.Entry<String, Object> entry : maps.entrySet()) {
				event.addCallbackParameter(entry.getKey(), Objects.toString(entry.getValue()));
			}
			Adjust.trackEvent(event);
		}
	}

	/**
	 * Unlike adjustLogEvent, the key itself is used as the Adjust event token with no lookup; the
	 * getInstance result is not used.
	 */
	public static void adjustTrackEventWithKey(String key,String args)
	{
		Map<String, Object> maps = convertJsonToStringValue(args);
		AdjustConfigLoader.getInstance();
		AdjustEvent event = new AdjustEvent(key);
		for (Map.Entry<String, Object> entry : maps.entrySet()) {
			event.addCallbackParameter(entry.getKey(), Objects.toString(entry.getValue()));
		}
		Adjust.trackEvent(event);
	}

	/**
	 * Sends the same id to the analytics object, the crash reporter and an Adjust session callback
	 * parameter named U, which Adjust attaches to later sessions and events, then queues a
	 * NativeCallTask with the id and 2 on TaskQueue.
	 */
	public static void setUserId(String args)
	{
		AnalyticsHub hub = AnalyticsHub.getInstance();
		hub.analytics.a.zzN(args);
		hub.crashReporter.setUserId(args);
		AdjustConfigLoader.getInstance();
		Adjust.addSessionCallbackParameter("U", args);
		TaskQueue.instance.post(new NativeCallTask(args,2));
	}

	/**
	 * AdType 0 sets up a rewarded ad and 1 an interstitial; other values do nothing. Each ad
	 * object is created and given its listeners once and reused afterwards, so the AdId of a later
	 * call has no effect. A load starts only while the ad is not ready, so repeated calls don't
	 * reload a loaded ad. A missing AdId falls back to a fixed string.
	 */
	public static void appLovinCreateAd(String arg)
	{
		PluginAppLovin lovin = PluginAppLovin.getInstance();
		HashMap<String, Object> map = convertJsonToStringValue(arg);
		if (!map.containsKey("AdType")) {
			Log.d("PluginAppLovin", "createAd  AdType is empty ");
		} else {
			int adType = (Integer) map.get("AdType");
			if (adType == 0) {
				String adId = (String) map.get("AdId");
				if (adId == null) {
					adId = "REWARDED_AD_UNIT_ID";
				}
				if (lovin.rewardedAd == null) {
					lovin.rewardedAd = MaxRewardedAd.getInstance(adId, lovin.activity);
					lovin.rewardedAd.setListener(lovin);
					lovin.rewardedAd.setRevenueListener(lovin);
				}
				if (!lovin.rewardedAd.isReady()) {
					lovin.rewardedAd.loadAd();
				}
			} else if (adType == 1) {
				String adId = (String) map.get("AdId");
				if (adId == null) {
					adId = "INTERSTITIAL_AD_UNIT_ID";
				}
				if (lovin.interstitialAd == null) {
					lovin.interstitialAd = new MaxInterstitialAd(adId, lovin.activity);
					lovin.interstitialAd.setListener(lovin);
					lovin.interstitialAd.setRevenueListener(lovin);
				}
				if (!lovin.interstitialAd.isReady()) {
					lovin.interstitialAd.loadAd();
				}
			}
		}
	}

	/**
	 * Requires appLovinCreateAd for the same AdType first; until then the ad field is null and
	 * showAd throws NullPointerException.
	 */
	public static void appLovinShowAd(String arg)
	{
		PluginAppLovin lovin = PluginAppLovin.getInstance();
		HashMap<String, Object> map = convertJsonToStringValue(arg);
		if (!map.containsKey("AdType")) {
			Log.d("PluginAppLovin", "showAd  AdType is empty ");
		} else {
			int adType = (Integer) map.get("AdType");
			if (adType == 0) {
				lovin.rewardedAd.showAd();
			} else if (adType == 1) {
				lovin.interstitialAd.showAd();
			}
		}
	}

	/**
	 * Returns false for a missing or unknown AdType; like appLovinShowAd, it needs the ad object
	 * to exist already.
	 */
	public static boolean isAppLovinAdReady(String arg)
	{
		PluginAppLovin lovin = PluginAppLovin.getInstance();
		HashMap<String, Object> map = convertJsonToStringValue(arg);
		boolean ready = false;
		if (!map.containsKey("AdType")) {
			Log.d("PluginAppLovin", "isAdLoaded  AdType is empty ");
		} else {
			int adType = (Integer) map.get("AdType");
			if (adType == 0) {
				ready = lovin.rewardedAd.isReady();
			} else if (adType == 1) {
				ready = lovin.interstitialAd.isReady();
			}
		}
		return ready;
	}


	/**
	 * Tracks a purchase revenue event with Adjust.
	 */
	public static void purchaseEvent(String s) {
		Map<String, Object> maps = convertJsonToStringValue(s);
		String token = AdjustConfigLoader.getInstance().eventTokens.get("Adjust_purchase");
		if (token != null) {
			String price = (String) maps.get("price");
			String currency = (String) maps.get("currency");
			AdjustEvent event = new AdjustEvent(token);
			event.setRevenue(Double.parseDouble(price), currency);
			Adjust.trackEvent(event);
		}
	}

	/**
	 * native get device fire base token
	 * @return token
	 */
	public static String getFireBaseToken() {
		return EleFirebaseMessagingService.pushToken;
	}

	public static boolean isAdsIDReady() {
		return DeviceIds.ready;
	}

	/**
	 * Starts a background thread running FETCH_ADS_ID only while DeviceIds.ready is false; callers
	 * poll isAdsIDReady to learn when the id is available.
	 */
	public static void prepareAdsID() {
		if (!DeviceIds.ready) {
			new Thread(AppCallback.FETCH_ADS_ID).start();
		}
	}

	/**
	 * Returns a JSON object with the android id, a derived id under imei, a persistent duid, a
	 * store-dependent model, the app and package names, the ads id (an empty string until
	 * fetched), an empty app_id and a nested sysinfo map.
	 */
	public static String getMetaInfo() {
		Map<String, String> sysinfo = new HashMap<String, String>();
		sysinfo.put("Locale", Locale.getDefault().getLanguage());
		sysinfo.put("SDK", Build.VERSION.RELEASE);
		sysinfo.put("NetworkCountryIso", ((TelephonyManager) Cocos2dxActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso());
		sysinfo.put("MODEL", Build.MODEL);

		Map<String, Object> info = new HashMap<String, Object>();
		String deviceId = DeviceInfo.INSTANCE.getAndroidId();
		// The hash of the android id plus the build fingerprint goes through
		// UUID.nameUUIDFromBytes, which gives a name-based UUID that stays the same for the same
		// inputs; if that step fails, the raw hash is kept.
		String imei = HashUtils.hash(DeviceInfo.INSTANCE.getAndroidId() + DeviceInfo.INSTANCE.buildFingerprint());
		try {
			imei = UUID.nameUUIDFromBytes(imei.getBytes("utf-8")).toString();
		} catch (Exception e) {
			LogUtils.error(e, "generate uuid error:");
		}
		info.put("android", deviceId);
		info.put("imei", imei);

		String sid = Cocos2dxHelper.getStringForKey("elestormid", "unknown");
		// Fall back to the copy in internal storage if the stored id is missing
		if (sid.equals("unknown")) {
			try {
				sid = ComponentUtils.INSTANCE.readStream(Cocos2dxActivity.getContext().openFileInput("elestormid"));
			} catch (Exception e) {
				Log.i("MetaInfo", "Failed to read referrer from file: " + e);
				sid = "unknown";
			}
			// Generate one if also failed to read from file
			if (sid.equals("unknown")) {
				// A fresh id is a name-based UUID of the android id plus the fingerprint hash, so
				// the same device yields the same value; if UUID creation fails, the hash itself
				// is used. The id is then stored under the key and in the file so that later calls
				// find it in the first lookup.
				sid = HashUtils.hash(DeviceInfo.INSTANCE.buildFingerprint());
				String duid = "";
				try {
					duid = UUID.nameUUIDFromBytes((DeviceInfo.INSTANCE.getAndroidId() + sid).getBytes("utf-8")).toString();
				} catch (Exception e) {
					LogUtils.error(e, "generate uuid error:");
				}
				if (!duid.isEmpty()) {
					sid = duid;
				}

				Cocos2dxHelper.setStringForKey("elestormid", sid);
				// Save the id to a file, failure is acceptable
				try {
					File file = Cocos2dxActivity.getContext().getFileStreamPath("elestormid");
					byte[] bytes = sid.getBytes("UTF-8");
					if (file != null && bytes != null) {
						File parentFile = file.getParentFile();
						if (parentFile != null && !parentFile.exists()) {
							parentFile.mkdirs();
						}
						OutputStream stream = null;
						try {
							stream = new FileOutputStream(file);
							stream.write(bytes);
						} catch (IOException e) {
							LogUtils.error(e, "Failed to write bytes %s", file);
						} finally {
							ComponentUtils.INSTANCE.closeQuietly(stream);
						}
					}
				} catch (Exception e) {
					LogUtils.error(e, "Failed to save referrer in file ");
				}
			}
		}
		info.put("duid", sid);
		// model is "amazon" only when storeName is exactly "Amazon"; every other store gives
		// "android".
		info.put("model", BillingHolder.getInstance().storeName.equals("Amazon")? "amazon":"android");

		String name = "";
		WeakReference app = AppHolder.applicationRef;
		// The app name is looked up by resource identifier in AppHolder.packageName and stays
		// empty when there is no application reference.
		if (app != null) {
			Resources res = ((Application) app.get()).getResources();
			name = res.getString(res.getIdentifier("app_name", "string", AppHolder.packageName));
		}
		info.put("appname", name);
		info.put("packagename", Cocos2dxActivity.getContext().getPackageName());
		info.put("ads_id", DeviceIds.adsId != null ? DeviceIds.adsId : "");
		info.put("sysinfo", sysinfo);
		info.put("app_id", "");
		Gson gson = new Gson();
		return gson.toJson(info);
	}

	public static String getReferrer() {
		CustomInstallReceiver.loadReferrer(Cocos2dxActivity.getContext());
		return CustomInstallReceiver.referrer;
	}

	/**
	 * Reloads the referrer data on each call and returns its utm_source entry, or an empty string
	 * when that entry is absent.
	 */
	public static String getSource() {
		CustomInstallReceiver.loadReferrer(Cocos2dxActivity.getContext());
		return CustomInstallReceiver.referrerParams.get("utm_source") == null ? "" : CustomInstallReceiver.referrerParams.get("utm_source");
	}
	/**
	 * Repeated calls are harmless because each object is created only once. If BillingManager
	 * throws, billing stays null, so purchase, verify and rateUs do nothing until a later call
	 * succeeds.
	 */
	public static void initBillingMgr(String appKey)
	{
		BillingHolder holder = BillingHolder.getInstance();
		Context context = Cocos2dxActivity.getContext();
		if (holder.database == null) {
			holder.database = new PurchaseDatabase(context);
		}
		if (holder.manager == null) {
			try {
				holder.manager = new BillingManager(context, appKey);
			} catch (Exception e) {
				// The exception is logged with an empty message and swallowed, so callers get no
				// sign of the failure.
				LogUtils.error(e, "");
			}
		}
	}

	/**
	 * Does nothing before billing is initialized; otherwise it starts the store purchase flow for
	 * the product on the current activity, passing owner along.
	 */
	public static void buyProductWithId(String id, String owner)
	{
		BillingHolder holder = BillingHolder.getInstance();
		Activity activity = Cocos2dxHelper.getActivity();
		PluginBase billing = holder.manager;
		if (billing != null) {
			billing.purchase(activity, id, owner);
		}
	}

	/**
	 * A null or empty verification result is reported to native code as purchase failure "-1"; any
	 * other result goes to the manager. Without a manager, neither happens.
	 */
	public static void verifyOver(String s)
	{
		BillingHolder holder = BillingHolder.getInstance();
		if (holder.manager != null) {
			if (s != null && s.length() != 0) {
				holder.manager.onVerifyOver(s);
			} else {
				nativePurchaseFailed("-1");
			}
		}
	}

	/**
	 * A non-empty arg replaces the stored owner, so a later call with an empty arg reuses it. Rows
	 * are matched on column 1 equal to the owner and column 5 equal to 0, and at most ten are
	 * collected. For example, 12 matching rows give 10 records, yet only one is sent for
	 * verification per call. Returns true only when a verification was started.
	 */
	public static boolean checkUnverifiedPurchase(String arg)
	{
		BillingHolder holder = BillingHolder.getInstance();
		if (arg != null && arg.length() > 0) {
			holder.owner = arg;
		}
		String owner = holder.owner;
		boolean found = false;
		if (owner != null && holder.manager != null) {
			PurchaseDatabase purchaseDb = holder.database;
			if (purchaseDb != null) {
				SQLiteDatabase database = purchaseDb.database;
				ArrayList<PurchaseDatabase.PurchaseRecord> records = null;
				if (database != null) {
					records = new ArrayList<>();
					Cursor cursor = purchaseDb.database.rawQuery("select * from Purchase", null);
					if (cursor != null) {
						int count = 0;
						while (cursor.moveToNext()) {
							// unverified purchases of this owner, at most ten are collected
							if (owner.equals(cursor.getString(1)) && cursor.getInt(5) == 0) {
								if (count < 10) {
									records.add(purchaseDb.new PurchaseRecord(cursor.getString(1), cursor.getString(2),
											cursor.getString(3), cursor.getString(4), cursor.getInt(5)));
								}
								count++;
							}
						}
					}
				}
				if (records != null && records.size() != 0) {
					// only the first record with an owner is sent for verification
					for (PurchaseDatabase.PurchaseRecord record : records) {
						if (record.data != null) {
							holder.manager.verifyPurchase(record.data, record.signature, holder.owner, record.orderId);
							found = true;
							break;
						}
					}
				}
			}
		}
		return found;

	}

	/**
	 * Loads the Adjust configuration that supplies the eventTokens read by adjustLogEvent and
	 * purchaseEvent.
	 */
	public static void initAdjustToken()
	{
		AdjustConfigLoader.getInstance().loadConfig();
	}

	/**
	 * From API 33 (TIRAMISU), the POST_NOTIFICATIONS runtime permission decides. Below that there
	 * is no such permission, so the app-level notifications-enabled setting is returned instead.
	 */
	public static boolean checkNotificationPermission()
	{
		final Activity activity = Cocos2dxHelper.getActivity();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			return ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
					PackageManager.PERMISSION_GRANTED;
		}
		else
		{
			NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(activity);
			boolean isEnabled = notificationManagerCompat.areNotificationsEnabled();
			return isEnabled;
		}

	}

	/**
	 * On API 33 and later, an already granted permission only produces a log line, and a
	 * previously refused one (the rationale case) calls NotificationSettings.open. Otherwise it
	 * requests the permission with AppActivity.NOTIFICATION_PERMISSION_REQUEST, so the answer
	 * arrives in the activity's onRequestPermissionsResult. Below API 33 it calls
	 * NotificationSettings.open.
	 */
	public static void getNotificationPermission()
	{

		final Activity activity = Cocos2dxHelper.getActivity();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{

			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
			{
				// 已授权
				Log.e("TAG", "已经授权");
			} else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS))
			{
				// 拒绝授权
				Log.e("TAG", "拒绝过授权");
				NotificationSettings.open(activity);
			}
			else
			{
				activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, AppActivity.NOTIFICATION_PERMISSION_REQUEST);
			}
		}
		else
		{
			NotificationSettings.open(activity);
		}
	}
}
