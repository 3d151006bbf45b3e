// Stand-in for the Facebook SDK's CustomTabLoginMethodHandler (browser login); t() logs the outcome.
package com.facebook.login;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;

public class CustomTabLoginMethodHandler extends LoginMethodHandler {
    public void t(LoginClient.Request request, Bundle values, FacebookException error) {
        Log.d(tag, "t " + request + " " + values + " " + error);
    }
}
