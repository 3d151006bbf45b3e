// Stand-in for the Facebook SDK's AccessToken: the current token lives in memory; none at first.
package com.facebook;

import android.util.Log;

public class AccessToken {
    // Intent extras a login result carries (what FacebookActivity would hand back after a sign-in).
    public static final String EXTRA_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_EXPIRES = "expires"; // epoch millis

    public static final Manager l = new Manager();

    public final String e_3;
    public final String i;
    public final long expires;

    public AccessToken(String token, String userId, long expires) {
        e_3 = token;
        i = userId;
        this.expires = expires;
    }

    public static AccessToken a() {
        return l.current;
    }

    public static final class Manager {
        private volatile AccessToken current;

        public boolean c() {
            AccessToken t = current;
            return t != null && t.expires > System.currentTimeMillis();
        }

        public void d(AccessToken token) {
            Log.d("AccessToken", "d " + (token == null ? null : token.i + " " + token.expires));
            current = token;
        }
    }
}
