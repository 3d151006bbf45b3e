/*
 * Captures the install referrer string delivered by the INSTALL_REFERRER broadcast, saves it in
 * the private preference file calmenex_game_preference under calmenex_referrer, and exposes it
 * through the static referrer and referrerParams fields. onReceive first hands the same intent to
 * each other receiver of this package declared for that action, and only then stores or clears the
 * value. loadReferrer restores the fields from preferences on a later launch. Both paths fill
 * referrerParams through parseReferrer.
 */
package com.calmenex.analytis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import logging.LogUtils;

public class CustomInstallReceiver extends BroadcastReceiver
{
	/**
	 * Null means not yet loaded; after loadReferrer runs, or after onReceive handles a referrer
	 * broadcast, it holds a string, empty when no referrer is known.
	 */
	public static String referrer;
	/**
	 * Key/value pairs parsed from referrer; the map is replaced wholesale, never edited in place.
	 */
	public static HashMap<String, String> referrerParams = new HashMap<>();

	/**
	 * Does nothing while referrer is already non-null, whether it was set by an earlier call or by
	 * onReceive. A missing or failed read leaves an empty string, which gives an empty
	 * referrerParams.
	 */
	public static void loadReferrer(Context context)
	{
		if (referrer != null)
		{
			return;
		}

		try
		{
			SharedPreferences setting = context.getSharedPreferences("calmenex_game_preference", Context.MODE_PRIVATE);
			referrer = setting.getString("calmenex_referrer", null);
		}
		catch (Exception e)
		{
			LogUtils.error(e, "Failed to read referrer from preference");
		}

		if (referrer == null)
		{
			referrer = "";
		}

		referrerParams = parseReferrer(referrer);
	}

	/**
	 * Splits on '&' and then at the first '=' of each piece, so 'utm_source=a&x=b=c&flag' gives
	 * {utm_source=a, x=b=c}. Pieces without '=' are dropped, a repeated key keeps its last value,
	 * and values are not URL-decoded here. Null or empty input yields an empty map.
	 */
	public static HashMap<String, String> parseReferrer(String referrer)
	{
		HashMap<String, String> hashMap = new HashMap<>();

		if (referrer == null || referrer.length() == 0)
		{
			return hashMap;
		}

		try
		{
			String[] referrerArray = referrer.split("&");
			for (String entry : referrerArray)
			{
				int index = entry.indexOf('=');
				if (index != -1)
				{
					hashMap.put(entry.substring(0, index), entry.substring(index + 1));
				}
			}
		}
		catch (Exception e)
		{
			LogUtils.error(e, "Failed to parse referrer");
		}

		return hashMap;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Forward the broadcast to the other install referrer receivers of this package
		PackageManager packageManager = context.getPackageManager();
		// Lists every receiver on the device declared for INSTALL_REFERRER; the loop keeps only
		// those inside this package.
		List<ResolveInfo> resolveInfos = packageManager.queryBroadcastReceivers(new Intent("com.android.vending.INSTALL_REFERRER"), 0);

		for (ResolveInfo resolveInfo : resolveInfos)
		{
			String pkgName = resolveInfo.activityInfo.packageName;
			String action = intent.getAction();

			if (pkgName.equals(context.getPackageName()) && "com.android.vending.INSTALL_REFERRER".equals(action))
			{
				// Skipping this class keeps the broadcast from being dispatched back into this
				// method.
				if (this.getClass().getName().equals(resolveInfo.activityInfo.name))
				{
					continue;
				}

				try
				{
					// Each other receiver is built through its no-arg constructor and called
					// directly; any failure is logged and the loop moves on.
					BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(resolveInfo.activityInfo.name).newInstance();
					receiver.onReceive(context, intent);
				}
				catch (Throwable e)
				{
					Log.e("CustomInstallReceiver", e.getMessage(), e);
				}
			}
		}

		if (intent == null || !"com.android.vending.INSTALL_REFERRER".equals(intent.getAction()))
		{
			return;
		}

		Context appContext = context.getApplicationContext();

		String referrerStr = intent.getStringExtra("referrer");
		SharedPreferences setting = appContext.getSharedPreferences("calmenex_game_preference", Context.MODE_PRIVATE);

		// A broadcast without the extra removes the stored value and empties referrer, but
		// referrerParams keeps its previous contents.
		if (referrerStr == null)
		{
			LogUtils.debug("referrer is null");

			// Clear referrer
			try
			{
				SharedPreferences.Editor editor = setting.edit();
				editor.remove("calmenex_referrer");
				editor.commit();
			}
			catch (Exception e)
			{
				LogUtils.error(e, "Failed to clear referrer");
			}
			referrer = "";
		}
		else
		{
			// Starts at null so the fallback below can tell whether decoding produced a value.
			referrer = null;

			try
			{
				// Only a referrer without '&' is URL-decoded, e.g. 'utm_source%3Dads%26c%3Dx'
				// becomes 'utm_source=ads&c=x'. One that already contains '&' is kept as is, apart
				// from trimming.
				if (!referrerStr.contains("&"))
				{
					referrer = Uri.decode(referrerStr.trim());
				}
			}
			catch (Exception e)
			{
				LogUtils.error(e, "Failed to decode referrer");
			}
			if (referrer == null)
			{
				referrer = referrerStr.trim();
			}

			referrerParams = parseReferrer(referrer);

			LogUtils.debug("CustomInstallReceiver: " + referrer);
			try
			{
				// commit writes synchronously, so the value is stored before onReceive returns.
				SharedPreferences.Editor editor = setting.edit();
				editor.putString("calmenex_referrer", referrer);
				editor.commit();
			}
			catch (Exception e)
			{
				LogUtils.error(e, "Failed to save referrer");
			}
		}
	}
}
