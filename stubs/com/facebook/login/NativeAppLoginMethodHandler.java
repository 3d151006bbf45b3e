// Stand-in for the Facebook SDK's NativeAppLoginMethodHandler (Facebook-app login); w()/v() log the outcome.
package com.facebook.login;

import android.os.Bundle;
import android.util.Log;

public class NativeAppLoginMethodHandler extends LoginMethodHandler {
    public void w(LoginClient.Request request, Bundle extras) {
        Log.d(tag, "w " + request + " " + extras);
    }

    public void v(LoginClient.Request request, String errorType, String errorMessage, String errorCode) {
        Log.d(tag, "v " + request + " " + errorType + " " + errorMessage + " " + errorCode);
    }
}
