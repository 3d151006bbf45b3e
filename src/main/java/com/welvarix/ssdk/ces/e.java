/*
 * Runs a background thread that gathers device, package and environment details and reports them
 * as numbered entries through a_2.meta. A single process-wide instance is made by the factory
 * a(Context, String, int, int, int). The factory finds a context, reports static details once, and
 * reports a random device ID that is kept in preferences. a(String, String, String, String)
 * records channel and tag values and starts the thread, whose run() repeats rounds calling h_2 and
 * g_2 without end. a(int, Object) answers numbered queries with single values, and b, c and d
 * update the channel, sub-channel and device tag only when the value changes.
 */
package com.welvarix.ssdk.ces;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welvarix.ssdk.f_2;
import com.welvarix.ssdk.g_2;
import com.welvarix.ssdk.h_2;
import com.welvarix.ssdk.j_2;
import com.welvarix.ssdk.m_2;
import com.welvarix.ssdk.p_2;
import com.welvarix.ssdk.u_2;
import com.welvarix.ssdk.y_2;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

public class e extends Thread {

    public static boolean l = false;

    /**
     * Volatile so the double-checked locking in the factory publishes a fully built instance to
     * other threads.
     */
    private static volatile e j = null;

    /**
     * Returns the existing instance if there is one. It returns null when no context can be found
     * or when p_2.a rejects it; j then stays null, so a later call tries again. j_2.a is assigned
     * even when that check fails.
     */
    public static e a(Context appContext, String appKey, int collectionType, int sdkType, int sdkVersion) {
        Application app;
        if (j == null) {
            synchronized (e.class) {
                if (j == null) {
                    if (appContext == null) {
                        try {
                            // currentApplication is a hidden platform method reached by
                            // reflection; any failure leaves app null.
                            Class<?> activityThread = Class.forName("android.app.ActivityThread");
                            Method currentApplication = activityThread.getMethod("currentApplication");
                            app = (Application) currentApplication.invoke(null, (Object[]) null);
                        } catch (Throwable th) {
                            app = null;
                        }
                        if (app != null) {
                            appContext = app.getApplicationContext();
                        }
                    }
                    if (appContext == null) return null;

                    j_2.a = collectionType;

                    if (!p_2.a(appContext, "")) return null;

                    j = new e(appContext, appKey);
                    // d and e_3 are set before a(Context) runs, so the 114 entry reports the
                    // sdkType given here.
                    j.d = sdkType;
                    j.e_3 = sdkVersion;
                    j.a(appContext);

                    String deviceId = "";
                    SharedPreferences sp = appContext.getSharedPreferences("ss_config", Context.MODE_PRIVATE);
                    if (sp != null) {
                        deviceId = sp.getString("", "");
                    }
                    // A new UUID is made only when none is stored, and commit() writes it
                    // synchronously, so later processes report the same ID under 104 until app
                    // data is cleared.
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = UUID.randomUUID().toString();
                        SharedPreferences sp2 = appContext.getSharedPreferences("ss_config", Context.MODE_PRIVATE);
                        if (sp2 != null) {
                            sp2.edit().putString("", deviceId).commit();
                        }
                    }
                    if (!TextUtils.isEmpty(deviceId)) {
                        a_2.meta(104, null, deviceId);
                    }
                }
            }
        }
        return j;
    }

    public static boolean a(boolean z_flag){
        return z_flag;
    }

    public static e c(){
        return j;
    }

    public boolean a = false;
    public Context b = null;
    private int d;
    private int e_3;
    /**
     * Set true as run() begins; a(String, String, String, String) combines it with isAlive() to
     * decide whether to call start().
     */
    private boolean i = false;
    private String c = "";
    private String f = null;
    private String g = null;
    private String h = null;
    /**
     * Static, so static details are reported at most once per process even if another instance
     * were made; it is set only after the whole block completes.
     */
    private static boolean k = false;
    /**
     * Source for query 133; it stays null until a(HashMap) supplies a map.
     */
    private static Map m = null;

    public void a(HashMap params) {
        // A null argument keeps the previous map.
        if (params != null) {
            m = params;
        }
    }

    // Reports static device and package details once per process.
    private void a(Context context) {
        if (context != null && !k) {
            try {
                a_2.meta(101, null, "1");
                a_2.meta(102, null, this.c);
                a_2.meta(114, null, this.d);
                a_2.meta(105, null, com.welvarix.ssdk.a_2.a(context) + "");
                StringBuilder sb = new StringBuilder();
                String packageName = null;
                // Each lookup has its own catch, so a failing value becomes an empty string while
                // the rest are still reported.
                try {
                    packageName = context.getPackageName();
                } catch (Throwable th) {
                }
                sb.append(packageName == null ? "" : packageName.trim());
                a_2.meta(106, null, sb.toString());
                StringBuilder sb2 = new StringBuilder();
                String filesDir = null;
                try {
                    filesDir = context.getFilesDir().getAbsolutePath();
                } catch (Throwable th) {
                }
                sb2.append(filesDir == null ? "" : filesDir.trim());
                a_2.meta(107, null, sb2.toString());
                StringBuilder sb3 = new StringBuilder();
                String sourceDir = null;
                try {
                    sourceDir = context.getApplicationInfo().sourceDir;
                } catch (Throwable th) {
                }
                sb3.append(sourceDir == null ? "" : sourceDir.trim());
                a_2.meta(108, null, sb3.toString());
                StringBuilder sb4 = new StringBuilder();
                String externalDir = null;
                try {
                    externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                } catch (Throwable th) {
                }
                sb4.append(externalDir == null ? "" : externalDir.trim());
                a_2.meta(109, null, sb4.toString());
                StringBuilder sb5 = new StringBuilder();
                String dataDir = null;
                try {
                    dataDir = Environment.getDataDirectory().getPath();
                } catch (Throwable th) {
                }
                sb5.append(dataDir == null ? "" : dataDir.trim());
                a_2.meta(110, null, sb5.toString());
                k = true;
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public void run() {
        // Set first so that a start request arriving during the first round sees the thread as
        // running.
        this.i = true;
        m_2.b();
        com.welvarix.ssdk.a_2.a(10000L);
        y_2.a(this.b, this.c, new c_2(this));
        com.welvarix.ssdk.a_2.a(10000L);
        a("");
        int round = 0;
        while (true) {
            round++;
            h_2.a(this.b).a();
            g_2.a(this.b).a();
            // The entry joins the thread name and round number with "-", so round three ends in
            // "-3".
            a_2.meta(1213, null, Thread.currentThread().getName() + "-" + round);
            com.welvarix.ssdk.a_2.a(180000L);
            // The round counter restarts after the eleventh round; the loop never ends.
            if (((long) round) > 10) {
                round = 0;
            }
        }
    }

    /**
     * Gives the app key of the singleton, or null before the factory has succeeded.
     */
    public static String a() {
        if (j != null) {
            return j.c;
        }
        return null;
    }

    // Returns the value for the requested info code, or null for codes without a value.
    public Object a(int i, Object obj) {
        String str = "";
        if (i == 123) {
            return f_2.a(this.b);
        }
        if (i == 121) {
            // Query 121 gives the language code of the first default locale.
            Locale locale = LocaleList.getDefault().get(0);
            return locale.getLanguage();
        }
        if (i == 122) {
            String displayName = null;
            try {
                // Query 122 gives the short standard-time name (daylight time ignored), trimmed;
                // it is empty if the lookup fails.
                displayName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
            } catch (Throwable th) {
            }
            if (displayName != null) {
                str = displayName.trim();
            }
            return str;
        }
        if (i == 126) {
            return com.welvarix.ssdk.d_2.a(this.b);
        }
        if (i == 128) {
            return str;
        }
        if (i == 120) {
            return com.welvarix.ssdk.c_2.b();
        }
        if (i == 124) {
            return "[]";
        }
        if (i == 130) {
            return null;
        }
        if (i == 145) {
            // Query 145 gives two characters: Wi-Fi enabled, then SIM ready. For example, "10" is
            // Wi-Fi on with the SIM not ready, and without a TelephonyManager the second character
            // is "0".
            WifiManager wifiManager = (WifiManager) this.b.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String state;
            if (wifiManager != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(wifiManager.isWifiEnabled() ? "1" : "0");
                state = builder.toString();
            } else {
                state = "0";
            }
            TelephonyManager telephonyManager = (TelephonyManager) this.b.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                StringBuilder simBuilder = new StringBuilder(state);
                simBuilder.append(telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY ? "0" : "1");
                return simBuilder.toString();
            }
            return state + "0";
        }
        if (i == 125) {
            return str;
        }
        if (i == 129) {
            return com.welvarix.ssdk.e.b(this.b);
        }
        if (i == 141) {
            // Query 141 gives the screen_brightness system setting as text, or "-1" when it is
            // absent, unreadable or there is no context.
            int brightness = -1;
            if (this.b != null) {
                try {
                    brightness = Settings.System.getInt(this.b.getContentResolver(), "screen_brightness", -1);
                } catch (Throwable th) {
                }
            }
            return String.valueOf(brightness);
        }
        if (i == 131) {
            return y_2.a();
        }
        if (i == 132) {
            // Query 132 passes obj to a(String) for posting on the handler and returns null.
            a((String) obj);
            return null;
        }
        if (i == 134) {
            return h_2.a(this.b).b();
        }
        if (i == 140) {
            return g_2.a(this.b).c();
        }
        if (i == 144) {
            return g_2.a(this.b).b();
        }
        if (i == 133) {
            String json = null;
            // Null map values become "", so {k=null} yields {"k":""}. If m was never set,
            // entrySet() throws, which is caught, and the result is "{}".
            try {
                JSONObject object = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
                    if (entry.getValue() == null) {
                        object.put((String) entry.getKey(), "");
                        continue;
                    }
                    object.put((String) entry.getKey(), entry.getValue());
                }
                json = object.toString();
            } catch (Throwable th) {
            }
            return json == null ? "{}" : json.trim();
        }
        // Queries 135 and 136 share this catch: missing package info, signatures or SHA1 support
        // print the trace and return null. Flag 64 is PackageManager.GET_SIGNATURES, which fills
        // signatures[0].
        try {
            if (i == 135) {
                String str2 = "SHA1";
                byte[] byteArray = this.b.getPackageManager().getPackageInfo(this.b.getPackageName(), 64).signatures[0].toByteArray();
                MessageDigest instance2 = MessageDigest.getInstance(str2);
                if (instance2 != null) {
                    byte[] digest = instance2.digest(byteArray);
                    StringBuilder sb = new StringBuilder();
                    for (byte b : digest) {
                        // OR-ing in 256 forces three hex digits, so the last two are always
                        // zero-padded: byte 0x0A gives 266 = "10a", then "0A"; byte -1 gives 511 =
                        // "1ff", then "FF".
                        String upperCase = Integer.toHexString(b & 255 | 256).substring(1, 3).toUpperCase();
                        sb.append(upperCase);
                        sb.append(":");
                    }
                    // Drops the trailing colon, so "0A:FF:" becomes "0A:FF".
                    return sb.substring(0, sb.length() - 1);
                }
                return null;
            } else if (i == 136) {
                return this.b.getPackageManager().getPackageInfo(this.b.getPackageName(), 64).signatures[0].toByteArray();
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
            return null;
        }
        if (i == 201) {
            String androidId = null;
            try {
                // Query 201 gives the trimmed android_id setting, or an empty string when it
                // cannot be read.
                androidId = Settings.Secure.getString(this.b.getContentResolver(), "android_id");
            } catch (Throwable th3) {
            }
            if (androidId == null) {
                return str;
            }
            return androidId.trim();
        } else if (i == 202) {
            return str;
        } else if (i == 236) {
            try {
                // Query 236 calls the hidden SystemProperties.get(String) by reflection with obj
                // as the key; any failure gives null.
                return Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class}).invoke(null, new Object[]{obj});
            } catch (Throwable th4) {
                return null;
            }
        } else if (i == 142) {
            String path = null;
            try {
                // Query 142 gives the trimmed package resource path, or an empty string on
                // failure.
                path = this.b.getPackageResourcePath();
            } catch (Throwable th5) {
            }
            if (path == null) {
                return str;
            }
            return path.trim();
        } else if (i == 143) {
            return f_2.b(this.b);
        }
        return null;
    }

    /**
     * Private, so instances come only from the factory; it stores the context and app key and
     * clears the thread name.
     */
    private e(Context context, String appKey) {
        this.a = false;
        this.b = null;
        this.f = null;
        this.g = null;
        this.h = null;
        this.i = false;
        setName("");
        this.b = context;
        this.c = appKey;
    }

    /**
     * Stores the channel ID in f and the device tag in g, then reports all four values. The
     * sub-channel is reported but not stored in h here, so c(String) will still report it once
     * more when given the same value.
     */
    public void a(String info, String channelId, String deviceTag, String subChannel) {
        this.f = channelId;
        this.g = deviceTag;
        a_2.meta(113, null, info);
        a_2.meta(112, null, deviceTag);
        a_2.meta(103, null, channelId);
        a_2.meta(111, null, subChannel);
        // Calling start() on a thread that was already started throws IllegalThreadStateException;
        // the exception is swallowed, so repeated calls only re-report the values.
        if (!isAlive() || !this.i) {
            try {
                start();
            } catch (Throwable th) {
            }
        }
    }

    public void a(String str) {
        try {
            // When no handler is available, nothing is posted and the call does nothing.
            Handler handler = u_2.a().b();
            if (handler != null) {
                handler.post(new d_2(this, str));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The lock makes the compare and the update one step, so two threads passing the same new
     * channel report it once. Empty or unchanged values are ignored, and y_2.c() runs only on a
     * change.
     */
    public synchronized void b(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (!str.equals(this.f)) {
                a_2.meta(103, null, str);
                y_2.c();
                this.f = str;
            }
        }
    }

    /**
     * Same rule as b(String) for the sub-channel stored in h.
     */
    public synchronized void c(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (!str.equals(this.h)) {
                a_2.meta(111, null, str);
                this.h = str;
                y_2.c();
            }
        }
    }

    /**
     * Same rule as b(String) for the device tag stored in g.
     */
    public synchronized void d(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (!str.equals(this.g)) {
                a_2.meta(112, null, str);
                this.g = str;
                y_2.c();
            }
        }
    }

    /**
     * Gives the singleton's current channel ID, or null before the factory has succeeded or before
     * any channel was set.
     */
    public static String b() {
        if (j != null) {
            return j.f;
        }
        return null;
    }
}
