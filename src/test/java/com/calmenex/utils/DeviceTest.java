/*
 * Covers JNIBridge's device utilities on a freshly launched activity: share, email and SMS intents
 * and their no-app toasts, clipboard, orientation, country, network type and its callback, meta
 * info, install referrer, AIHelp and the notification permission. setUp resets DeviceIds' static
 * ready flag and ads id before each launch, so a prepareAdsID in one test cannot leave them set
 * for the next. AppActivity starts permission prompts on timers, so next skips those intents and
 * the permission test waits for the launch prompt before checking its own requests.
 */
package com.calmenex.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.provider.Settings;

import app.AppHolder;
import billing.BillingHolder;
import com.calmenex.analytis.CustomInstallReceiver;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrito.free.casino.slots.Game;
import com.solrito.free.casino.slots.android.R;

import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;

import network.NetworkService;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import tools.DeviceIds;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /**
     * Activity from setUp; started intents and permission requests are read from its shadow.
     */
    private Activity activity;
    /**
     * Used for resources, system services and the package manager's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DeviceIds.ready = false;
        DeviceIds.adsId = null;
        activity = Game.launch();
    }

    /**
     * Broadcast action for install referrers, sent to other receivers and handed to
     * CustomInstallReceiver.
     */
    private static final String REF = "com.android.vending.INSTALL_REFERRER";

    /**
     * All AIHelp lines joined with newlines; an empty result means no call was logged.
     */
    private String aihelp() {
        return ShadowLog.getLogsForTag("AIHelp").stream().map(l -> l.msg + "\n").reduce("", String::concat);
    }

    /** The next started activity, past the permission prompts that AppActivity's own timers start. */
    private Intent next() {
        // Loops past REQUEST_PERMISSIONS intents and returns null when nothing else was started.
        Intent i;
        do i = shadowOf(activity).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        return i;
    }

    /**
     * getMetaInfo returns a JSON string, parsed afresh on each call so results of separate calls
     * can be compared.
     */
    private static JsonObject meta() {
        return JsonParser.parseString(JNIBridge.getMetaInfo()).getAsJsonObject();
    }

    /** Share (chooser titled with the app name), email and SMS start their intents; with no app, their toasts. */
    @Test
    public void shareEmailAndSmsStartIntentsOrToast() {
        JNIBridge.shareText("play with me");
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.app_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND + " play with me", share.getAction() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        JNIBridge.sendEmail("a@b.c", "subj", "body");
        Intent mail = next();
        // Type, first recipient, subject and body are joined by spaces and compared in one assert.
        assertEquals("message/rfc822 a@b.c subj body", mail.getType() + " " + mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]
                + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT) + " " + mail.getStringExtra(Intent.EXTRA_TEXT));
        JNIBridge.sendSMS("hi");
        Intent sms = next();
        // The SMS intent has no recipient: its data is just "smsto:" and the text goes in
        // sms_body.
        assertEquals(Intent.ACTION_SENDTO + " smsto: hi", sms.getAction() + " " + sms.getDataString() + " " + sms.getStringExtra("sms_body"));
        // With checkActivities(true), starting an intent that no activity resolves throws, which
        // sends each call below to its toast.
        shadowOf(app).checkActivities(true);
        JNIBridge.shareText("x");
        assertEquals("There is no app to share.", ShadowToast.getTextOfLatestToast());
        JNIBridge.sendEmail("a@b.c", "s", "m");
        assertEquals("There is no email app.", ShadowToast.getTextOfLatestToast());
        JNIBridge.sendSMS("x");
        assertEquals("There is no message app.", ShadowToast.getTextOfLatestToast());
    }

    /** Clipboard holds the text; orientation 1/2 set sensor landscape/portrait, others nothing; rotation; country. */
    @Test
    public void clipboardOrientationAndCountry() {
        JNIBridge.copyTextToClipboard("CODE-42");
        assertEquals("CODE-42", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // 2 gives 7 (SCREEN_ORIENTATION_SENSOR_PORTRAIT).
        JNIBridge.setOrientation(2);
        assertEquals(7, activity.getRequestedOrientation());
        // 3 is neither 1 nor 2, so the earlier 7 stays.
        JNIBridge.setOrientation(3);
        assertEquals(7, activity.getRequestedOrientation());
        // 1 gives 6 (SCREEN_ORIENTATION_SENSOR_LANDSCAPE).
        JNIBridge.setOrientation(1);
        assertEquals(6, activity.getRequestedOrientation());
        // getUIOrientation returns the display rotation, here ROTATION_90, which is 1.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(1);
        assertEquals(1, JNIBridge.getUIOrientation());
        // The country comes from the default locale: JAPAN gives JP.
        Locale.setDefault(Locale.JAPAN);
        assertEquals("JP", JNIBridge.getDefaultCountry());
    }

    /** initNetwork: 0 none, 1 Wi-Fi/other, 2 mobile; the default-network callback tells the game ON(type)/OFF. */
    @Test
    public void networkTypeAndDefaultNetworkCallback() {
        ShadowConnectivityManager scm = shadowOf(app.getSystemService(ConnectivityManager.class));
        // No active network gives 0.
        scm.setActiveNetworkInfo(null);
        assertEquals(0, JNIBridge.initNetwork(null, 0));
        // Each row is {network type, available flag, expected}: unavailable Wi-Fi gives 0,
        // available Wi-Fi or Ethernet 1, available mobile 2.
        int[][] cases = {{ConnectivityManager.TYPE_WIFI, 0, 0}, {ConnectivityManager.TYPE_WIFI, 1, 1},
                {ConnectivityManager.TYPE_ETHERNET, 1, 1}, {ConnectivityManager.TYPE_MOBILE, 1, 2}};
        for (int[] c : cases) {
            scm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, c[0], 0, c[1] == 1, true));
            assertEquals(c[2], JNIBridge.initNetwork(null, 0));
        }
        // The callback NetworkService registered with ConnectivityManager; calling it directly
        // mimics the system's calls.
        ConnectivityManager.NetworkCallback callback = NetworkService.getInstance().networkCallback;
        assertTrue(scm.getNetworkCallbacks().contains(callback));
        // onAvailable sends ON with the current type as text: 2, since the last active network set
        // was mobile.
        callback.onAvailable(null);
        assertEquals("2", Game.told("nativeOnNetworkON"));
        assertNull(Game.told("nativeOnNetworkOFF"));
        callback.onLost(null);
        assertEquals("", Game.told("nativeOnNetworkOFF"));
    }

    /** getMetaInfo: ids, a duid kept in store and file, model, names, ads id once prepared, sysinfo. */
    @Test
    public void metaInfoKeepsDuidAndCarriesAdsId() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        JsonObject m = meta();
        assertEquals("a1b2c3", m.get("android").getAsString());
        // imei is checked only for a 36-character form of lowercase hex digits and dashes.
        assertTrue(m.get("imei").getAsString().matches("[0-9a-f-]{36}"));
        String duid = m.get("duid").getAsString();
        // The same duid text is kept under the elestormid key and in the elestormid file.
        assertEquals(duid, Cocos2dxHelper.getStringForKey("elestormid", null));
        try (FileInputStream in = app.openFileInput("elestormid")) {
            assertEquals(duid, new String(in.readAllBytes()));
        }
        // A second call returns the same duid, and "unknown" in the store is not taken as the
        // duid.
        assertEquals(duid, meta().get("duid").getAsString());
        Cocos2dxHelper.setStringForKey("elestormid", "unknown");
        assertEquals(duid, meta().get("duid").getAsString());
        assertEquals("android", m.get("model").getAsString());
        assertEquals(app.getString(R.string.app_name) + app.getPackageName(), m.get("appname").getAsString() + m.get("packagename").getAsString());
        // ads_id is empty until prepareAdsID has finished.
        assertEquals("", m.get("ads_id").getAsString());
        JsonObject sys = m.getAsJsonObject("sysinfo");
        assertEquals("15", sys.get("SDK").getAsString());
        assertTrue(sys.has("MODEL") && sys.has("Locale") && sys.has("NetworkCountryIso"));
        // A store name set on BillingHolder replaces model with its lowercase form.
        BillingHolder.getInstance().storeName = "Amazon";
        assertEquals("amazon", meta().get("model").getAsString());
        // prepareAdsID needs the gms package present. It finishes on another thread, so the loop
        // polls up to 5 s without draining the looper.
        shadowOf(app.getPackageManager()).addPackage("com.google.android.gms");
        assertFalse(JNIBridge.isAdsIDReady());
        JNIBridge.prepareAdsID();
        for (int i = 0; i < 500 && !JNIBridge.isAdsIDReady(); i++) Thread.sleep(10);
        assertTrue(JNIBridge.isAdsIDReady());
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app).getId(), meta().get("ads_id").getAsString());
    }

    /**
     * A second receiver for the referrer action; got records its extra so the test can see the
     * broadcast arrive unchanged.
     */
    public static class OtherReceiver extends BroadcastReceiver {
        static String got;
        @Override
        public void onReceive(Context context, Intent intent) { got = intent.getStringExtra("referrer"); }
    }

    /** Install referrer: decoded when it has no '&', parsed, kept, handed on; null clears; getReferrer/getSource read it. */
    @Test
    public void installReferrerIsKeptAndReadBack() {
        ComponentName other = new ComponentName(app, OtherReceiver.class);
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(other);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(other, new IntentFilter(REF));
        OtherReceiver.got = null;
        // URL-encoded with surrounding spaces and no literal '&'; the other receiver gets it
        // untouched.
        app.sendBroadcast(new Intent(REF).setPackage(app.getPackageName()).putExtra("referrer", " utm_source%3Dgoogle%26utm_medium%3Dcpc "));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(" utm_source%3Dgoogle%26utm_medium%3Dcpc ", OtherReceiver.got);
        // The static field is nulled before each read, yet results still match the last broadcast,
        // so the value is kept beyond that field.
        CustomInstallReceiver.referrer = null;
        // With no '&' the text is decoded and trimmed: " utm_source%3Dgoogle%26utm_medium%3Dcpc "
        // becomes utm_source=google&utm_medium=cpc, and getSource gives the utm_source value,
        // google.
        assertEquals("utm_source=google&utm_medium=cpc", JNIBridge.getReferrer());
        assertEquals("google", JNIBridge.getSource());
        // Contains '&', so it stays encoded (%20 kept), and with no utm_source, getSource is
        // empty.
        new CustomInstallReceiver().onReceive(app, new Intent(REF).putExtra("referrer", "utm_medium=a%20b&x"));
        CustomInstallReceiver.referrer = null;
        assertEquals("utm_medium=a%20b&x", JNIBridge.getReferrer());
        assertEquals("", JNIBridge.getSource());
        // No referrer extra clears the kept value to an empty string.
        new CustomInstallReceiver().onReceive(app, new Intent(REF));
        CustomInstallReceiver.referrer = null;
        assertEquals("", JNIBridge.getReferrer());
    }

    /** AIHelp: init with the app's keys only once the application is known; user info with string custom data; show. */
    @Test
    public void aiHelpInitUserInfoAndShow() {
        String keys = "{\"app_key\":\"K\",\"app_domain\":\"d.aihelp.net\",\"app_id\":\"ID\",\"app_language\":\"en\"}";
        // Saved and nulled so initAIHelp runs with no known application, then restored.
        WeakReference<Application> ref = AppHolder.applicationRef;
        AppHolder.applicationRef = null;
        JNIBridge.initAIHelp(keys);
        assertEquals("", aihelp());
        AppHolder.applicationRef = ref;
        JNIBridge.initAIHelp(keys);
        // The init line shows the application, then app_key, app_domain, app_id and app_language
        // in that order.
        assertTrue(aihelp().contains("init " + app + " K d.aihelp.net ID en"));
        // The single PluginAIHelp line is checked only after the looper runs, so init's follow-up
        // is posted to the main thread.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("PluginAIHelp").size());
        JNIBridge.updateUserInfo("{\"user_id\":\"7\",\"user_name\":\"Ann\",\"user_tags_str\":\"vip\",\"customdata\":{\"level\":3}}");
        // customdata values become strings: level 3 turns into "3".
        assertTrue(aihelp().contains("updateUserInfo UserConfig{userId=7, userName=Ann, userTags=vip, customData={\"level\":\"3\"}}"));
        // show_type 0 shows by entrance id alone; 1 builds an API config that also carries the
        // welcome message.
        JNIBridge.showRPAWithConfig("{\"show_type\":0,\"entranceid\":\"E1\"}");
        assertTrue(aihelp().contains("show E1\n"));
        JNIBridge.showRPAWithConfig("{\"show_type\":1,\"entranceid\":\"E2\",\"welcomemessage\":\"Hi\"}");
        assertTrue(aihelp().contains("show ApiConfig{entranceId=E2, welcomeMessage=Hi}"));
    }

    /** Notification permission: the check; request: granted nothing, refused before settings, else asks (121). */
    @Test
    public void notificationPermissionCheckAndRequest() throws InterruptedException {
        String perm = "android.permission.POST_NOTIFICATIONS";
        // Waits up to 5 s for AppActivity's own launch prompt, requested with code 121.
        for (int i = 0; i < 500 && shadowOf(activity).getLastRequestedPermission() == null; i++) Thread.sleep(10);
        ShadowActivity.PermissionsRequest launchPrompt = shadowOf(activity).getLastRequestedPermission();
        assertEquals(121, launchPrompt.requestCode);
        shadowOf(app).grantPermissions(perm);
        assertTrue(JNIBridge.checkNotificationPermission());
        // Granted: nothing is started, and the last request is still the launch prompt.
        JNIBridge.getNotificationPermission();
        assertNull(next());
        assertSame(launchPrompt, shadowOf(activity).getLastRequestedPermission());
        shadowOf(app).denyPermissions(perm);
        assertFalse(JNIBridge.checkNotificationPermission());
        // Denied with no rationale flag: a new request asks for the permission with code 121.
        JNIBridge.getNotificationPermission();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(launchPrompt, asked);
        assertEquals(121 + perm, asked.requestCode + asked.requestedPermissions[0]);
        // Once the rationale flag is set, the app notification settings for this package open
        // instead of a prompt.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perm, true);
        JNIBridge.getNotificationPermission();
        Intent settings = next();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
