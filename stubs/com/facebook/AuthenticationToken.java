// Stand-in for the Facebook SDK's AuthenticationToken (current token, none on this device).
package com.facebook;

import android.util.Log;

public class AuthenticationToken {
    public static AuthenticationToken current;

    public static void a(AuthenticationToken token) {
        Log.d("AuthenticationToken", "a " + token);
        current = token;
    }
}
