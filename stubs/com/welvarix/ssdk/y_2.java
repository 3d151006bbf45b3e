// Stand-in for the S SDK's registration client (no network, plain: logs): a(ctx, key, cb) opens a session and runs cb.
package com.welvarix.ssdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class y_2 {
    private static String session;

    private y_2() {}

    /** The session id, null before registration. */
    public static synchronized String a() {
        return session;
    }

    public static void a(Context context, String appKey, Runnable onRegistered) {
        synchronized (y_2.class) {
            if (session == null) session = UUID.randomUUID().toString();
        }
        Log.d("SSdk", "y_2.a " + context + " " + appKey + " " + onRegistered);
        onRegistered.run();
    }

    /** A reported detail changed (channel, tag): it would be sent again. */
    public static void c() {
        Log.d("SSdk", "y_2.c");
    }
}
