// Stand-in for the Facebook SDK's LoginMethodHandler: o() takes the token out of a login's values.
package com.facebook.login;

import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookException;

public class LoginMethodHandler {
    protected final String tag = getClass().getSimpleName();

    public void o(LoginClient.Request request, Bundle values) {
        Log.d(tag, "o " + request + " " + values);
        String token = values.getString(AccessToken.EXTRA_TOKEN);
        if (token == null) {
            throw new FacebookException("No access token in the login values");
        }
        AccessToken.l.d(new AccessToken(token, values.getString(AccessToken.EXTRA_USER_ID, ""),
                values.getLong(AccessToken.EXTRA_EXPIRES, Long.MAX_VALUE)));
    }
}
