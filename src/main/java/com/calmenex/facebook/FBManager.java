/*
 * Static entry points through which the game uses Facebook: event and purchase logging, friend
 * invites, gifts, sharing, login state, login and logout. Every method first calls
 * FBHandler.getInstance() and throws NullPointerException if it returns null. The invite, gift and
 * share calls copy their arguments into fields of the shared FBHandler instance and send its
 * messageHandler a Message whose what code picks the action. login either reports an existing
 * token to native code, hands a stored token to FBHandler.handleAccessToken, or starts the
 * Facebook login activity with callbacks registered for the Login request code.
 */
package com.calmenex.facebook;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import androidx.activity.result.ActivityResultRegistryOwner;

import fbsettings.PurchaseLoggingSettings;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import fb.FBHandler;
import fb.FBLoginCallback;

import fbinternal.ResultCallbackManagerImpl;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import fblogin.LoginActivityResultCallback;
import fblogin.LoginConfig;
import fblogin.StaticLoginResultCallback;

import fbcommon.ResultCallbackManager;

import fbevents.EventsLogger;

import plugin.AppCallback;

public class FBManager {

    /**
     * Turns the top-level members of paramsJson into string extras, e.g. {"level":3} becomes
     * level="3", and a nested object is stored as its JSON text. Malformed JSON is printed and
     * nothing is logged.
     */
    public static void facebookLogEvent(String eventName, String paramsJson) {
        Objects.requireNonNull(FBHandler.getInstance());
        try {
            JSONObject object = new JSONObject(paramsJson);
            Iterator<String> iterator = object.keys();
            Bundle bundle = new Bundle();
            while (iterator.hasNext()) {
                String key = iterator.next();
                bundle.putString(key, object.get(key).toString());
            }
            Context context = Cocos2dxActivity.getContext();
            EventsLogger logger = new EventsLogger(context, null, null);
            // bingo_purchase is sent as a purchase instead of a named event. Its params must
            // include price as a decimal string, because a missing or non-numeric price makes new
            // BigDecimal throw out of this method, since only JSONException is caught.
            if (eventName.equals("bingo_purchase")) {
                String currencyCode = bundle.getString("currency");
                String price = bundle.getString("price");
                BigDecimal amount = new BigDecimal(price);
                Currency currency;
                try {
                    // An unrecognised currency code falls back to the default locale's currency; a
                    // missing code throws NullPointerException, which is not caught here.
                    currency = Currency.getInstance(currencyCode);
                } catch (IllegalArgumentException e) {
                    currency = Currency.getInstance(Locale.getDefault());
                    e.printStackTrace();
                }
                if (PurchaseLoggingSettings.isAutoLoggingEnabled()) {
                    Log.w(EventsLogger.TAG,
                            "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events");
                }
                // None of the other bundle entries are attached to the purchase.
                logger.logPurchase(amount, currency, null, false);
            } else {
                logger.logEvent(eventName, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void inviteFriends(String recipients) {
        Objects.requireNonNull(FBHandler.getInstance());
        Message message = Message.obtain();
        // Code 2 selects the invite action. The Message carries no data, so recipients is stored
        // on FBHandler before it is sent.
        message.what = 2;
        FBHandler fbHandler = FBHandler.instance;
        fbHandler.recipients = recipients;
        fbHandler.messageHandler.sendMessage(message);
    }

    public static void sendGift(String title, String recipients, String data) {
        Objects.requireNonNull(FBHandler.getInstance());
        Message message = Message.obtain();
        // Code 1 selects the gift action; title, recipients and data travel in FBHandler fields.
        message.what = 1;
        FBHandler fbHandler = FBHandler.instance;
        fbHandler.title = title;
        fbHandler.recipients = recipients;
        fbHandler.data = data;
        fbHandler.messageHandler.sendMessage(message);
    }

    public static void shareToFriends(String type, String title, String description, String imageUrl, String link, String extra) {
        Objects.requireNonNull(FBHandler.getInstance());
        Message message = Message.obtain();
        // Code 3 selects the share action; title, description, imageUrl and link travel in
        // FBHandler fields.
        message.what = 3;
        Objects.requireNonNull(FBHandler.instance);
        FBHandler fbHandler = FBHandler.instance;
        fbHandler.title = title;
        fbHandler.description = description;
        fbHandler.imageUrl = imageUrl;
        fbHandler.link = link;
        fbHandler.messageHandler.sendMessage(message);
    }

    public static boolean isLogin() {
        Objects.requireNonNull(FBHandler.getInstance());
        // The result comes straight from AccessToken.l.c(), the same check login makes first.
        return AccessToken.l.c();
    }

    public static void login() {
        FBHandler instance = FBHandler.getInstance();
        Objects.requireNonNull(instance);
        ResultCallbackManagerImpl.RequestCode requestCodeOffset = ResultCallbackManagerImpl.RequestCode.Login;

        // When this check passes, no login UI opens. If AccessToken.a() returns a token, its e_3
        // and i values go to native code under the keys token and id, and then LOGIN_SUCCESS is
        // posted to the GL thread.
        if (AccessToken.l.c()) {
            AccessToken token = AccessToken.a();
            if (token != null) {
                nativeInsertInfo("token", token.e_3);
                nativeInsertInfo("id", token.i);
            }
            Cocos2dxHelper.runOnGLThread(AppCallback.LOGIN_SUCCESS);
            Log.d("FBHandler", "FBSDK AccessToken  isCurrentAccessTokenActive = true");
            return;
        }
        AccessToken token = AccessToken.a();
        // A new login flow starts only when AccessToken.a() returns null; otherwise that token
        // goes to FBHandler.handleAccessToken.
        if (token == null) {
            // A new callback manager replaces any earlier one on FBHandler, and results for the
            // Login request code are routed to an FBLoginCallback bound to that handler.
            instance.callbackManager = new ResultCallbackManagerImpl();
            LoginManager manager = LoginManager.c();
            ResultCallbackManager callbackManager = instance.callbackManager;
            final FBLoginCallback loginCallback = new FBLoginCallback(instance);
            if (!(callbackManager instanceof ResultCallbackManagerImpl)) {
                throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
            }
            ((ResultCallbackManagerImpl) callbackManager).registerCallback(requestCodeOffset.toRequestCode(), new LoginActivityResultCallback(manager, loginCallback));
            LoginManager loginManager = LoginManager.c();
            Activity activity = Cocos2dxHelper.getActivity();
            // Only these two permissions are requested, and the check below throws
            // FacebookException for any permission that LoginManager.b.a accepts.
            List<String> permissions = Arrays.asList(new String[]{"user_friends", "email"});
            if (permissions != null) {
                for (String permission : permissions) {
                    if (LoginManager.b.a(permission)) {
                        throw new FacebookException("Cannot pass a publish or manage permission (" + permission + ") to a request for read authorization");
                    }
                }
            }
            LoginConfig loginConfig = new LoginConfig(permissions, null, 2);
            if (activity instanceof ActivityResultRegistryOwner) {
                Log.w(LoginManager.d, "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
            }
            LoginClient.Request request = loginManager.a(loginConfig);
            loginManager.e(activity, request);
            // Registers a second callback for the same request code through the static registry,
            // alongside the instance callback registered above.
            ResultCallbackManagerImpl.Companion.registerStaticCallback(requestCodeOffset.toRequestCode(), new StaticLoginResultCallback(loginManager));
            Intent intent = loginManager.b(request);
            boolean started = false;
            // startActivityForResult is tried only when loginManager.h accepts the intent. If it
            // is skipped or throws ActivityNotFoundException, the failure is passed to
            // loginManager.d with an ERROR result and then thrown to the caller.
            if (loginManager.h(intent)) {
                try {
                    activity.startActivityForResult(intent, requestCodeOffset.toRequestCode());
                    started = true;
                } catch (ActivityNotFoundException ignored) {
                }
            }
            if (!started) {
                FacebookException facebookException = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                loginManager.d(activity, LoginClient.Result.a_2.ERROR, null, facebookException, false, request);
                throw facebookException;
            }
        } else {
            instance.handleAccessToken(token);
        }
    }

    /**
     * Passes null to AccessToken.l.d, AuthenticationToken.a and Profile.h.b, then stores
     * express_login_allowed=false in the login manager's preferences; apply writes them
     * asynchronously.
     */
    public static void logout() {
        Objects.requireNonNull(FBHandler.getInstance());
        LoginManager manager = LoginManager.c();
        AccessToken.l.d(null);
        AuthenticationToken.a(null);
        Profile.h.b(null);
        SharedPreferences.Editor edit = manager.a.edit();
        edit.putBoolean("express_login_allowed", false);
        edit.apply();
    }

    /**
     * Native callbacks into the game; within this class only nativeInsertInfo is called, from
     * login.
     */
    public static native void nativeLoginSuccess();

    public static native void nativeLoginFailed(String error);

    public static native void nativeSendInviteSuccess(String recipients);

    public static native void nativeSendMessageSuccess();

    public static native void nativeSendMessageFailed();

    public static native void nativeInsertInfo(String key, String value);
}
