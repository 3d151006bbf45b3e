// Stand-in for the Facebook SDK's LoginManager: starts FacebookActivity and reads its result.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Map;

import fblogin.LoginConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

public class LoginManager {
    public static final String d = "LoginManager";
    public static final Permissions b = new Permissions();
    private static LoginManager instance;

    public final SharedPreferences a;
    private final Context context;
    private LoginClient.Request pending;

    private LoginManager(Context context) {
        this.context = context.getApplicationContext();
        a = this.context.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    public static synchronized LoginManager c() {
        if (instance == null) {
            // Takes its context from the Cocos2dx activity in this stub, unlike the Facebook SDK's
            // LoginManager, which takes the application context from the SDK's own settings.
            instance = new LoginManager(Cocos2dxActivity.getContext());
        }
        return instance;
    }

    public LoginClient.Request a(LoginConfig config) {
        return new LoginClient.Request(config.permissions);
    }

    public void e(Activity activity, LoginClient.Request request) {
        Log.d(d, "e " + activity + " " + request);
        pending = request;
    }

    public Intent b(LoginClient.Request request) {
        return new Intent(context, FacebookActivity.class).putExtra("request", request.id);
    }

    public boolean h(Intent intent) {
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    public void d(Context context, LoginClient.Result.a_2 code, Map<String, String> extras, Exception error,
                  boolean isExpressLogin, LoginClient.Request request) {
        Log.d(d, "d " + context + " " + code + " " + extras + " " + error + " " + isExpressLogin + " " + request);
    }

    /** Reads FacebookActivity's result: RESULT_OK with a token → current token + success. */
    public boolean f(int resultCode, Intent data, FacebookCallback<AccessToken> callback) {
        // Reads plain token, user id and expiry extras in this stub, with a missing expiry giving
        // Long.MAX_VALUE, unlike the Facebook SDK, which carries a LoginClient.Result in the
        // intent.
        String token = data == null ? null : data.getStringExtra(AccessToken.EXTRA_TOKEN);
        LoginClient.Request request = pending;
        pending = null;
        if (resultCode == Activity.RESULT_OK && token != null) {
            String userId = data.getStringExtra(AccessToken.EXTRA_USER_ID);
            AccessToken accessToken = new AccessToken(token, userId == null ? "" : userId,
                    data.getLongExtra(AccessToken.EXTRA_EXPIRES, Long.MAX_VALUE));
            AccessToken.l.d(accessToken);
            a.edit().putBoolean("express_login_allowed", true).apply();
            d(context, LoginClient.Result.a_2.SUCCESS, null, null, false, request);
            if (callback != null) callback.onSuccess(accessToken);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            d(context, LoginClient.Result.a_2.CANCEL, null, null, false, request);
            if (callback != null) callback.onCancel();
        } else {
            FacebookException error = new FacebookException("Login failed (result " + resultCode + ", no access token)");
            d(context, LoginClient.Result.a_2.ERROR, null, error, false, request);
            if (callback != null) callback.onError(error);
        }
        return true;
    }

    public static final class Permissions {
        /** True for publish/manage permissions (not allowed in a read login). */
        public boolean a(String permission) {
            return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                    || permission.equals("ads_management") || permission.equals("create_event")
                    || permission.equals("rsvp_event"));
        }
    }
}
