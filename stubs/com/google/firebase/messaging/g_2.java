// Stand-in for Firebase Messaging's token store (shrunk name g_2): one token per install, kept in SharedPreferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.Base64;

public class g_2 {
    private final SharedPreferences prefs;

    public g_2(Context context) {
        prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    public synchronized String token() {
        String token = prefs.getString("token", null);
        if (token == null) {
            // Generates the token locally; real FCM registration tokens are issued by Firebase's
            // servers.
            byte[] bytes = new byte[48];
            new SecureRandom().nextBytes(bytes);
            token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
