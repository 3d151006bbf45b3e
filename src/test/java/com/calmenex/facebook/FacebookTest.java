/*
 * Drives Facebook login, event logging and the request and share dialogs through FBManager's
 * static calls on an AppActivity launched before each test. It checks what reaches the game via
 * Game.told and what the SDK logged by tag. Login results arrive by three routes: running the
 * SDK's login method handlers directly, passing a result to the launched activity's shadow, and
 * giving FBHandler's callback manager a request code and result. Dialog results arrive the same
 * way or through the activity's onActivityResult.
 */
package com.calmenex.facebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.applovin.exoplayer2.b.d0_2;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.solrito.free.casino.slots.AppActivity;
import com.solrito.free.casino.slots.Game;

import fb.FBHandler;
import fbinternal.ResultCallbackManagerImpl.RequestCode;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    /**
     * The activity from the latest launch; its shadow records activities started for result and
     * can feed results back.
     */
    private AppActivity app;

    @Before
    public void launch() {
        // Runs before Game.launch; loginWithActiveToken expects isLogin to be false at its start.
        AccessToken.l.d(null);
        app = Game.launch();
    }

    /**
     * Messages in logged order, so tests can index the n-th dialog shown.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * sendGift, inviteFriends and shareToFriends each leave an empty nativeSendMessageFailed.
     * Reading and nulling it lets a later failure on the same key be told apart.
     */
    private static String take(String name) {
        String v = Game.told(name);
        Cocos2dxHelper.setStringForKey(name, null);
        return v;
    }

    /** The login screen started for result, skipping the app's own permission prompt (its timer may fire meanwhile). */
    private IntentForResult loginScreen() {
        // Discards results with request code 121 and returns the first other one, or null when
        // none was started.
        IntentForResult r;
        while ((r = shadowOf(app).getNextStartedActivityForResult()) != null && r.requestCode == 121) ;
        return r;
    }

    /**
     * The extras a signed-in result carries: the token string and user id under AccessToken's
     * keys.
     */
    private static Bundle token(String token, String id) {
        Bundle b = new Bundle();
        b.putString(AccessToken.EXTRA_TOKEN, token);
        b.putString(AccessToken.EXTRA_USER_ID, id);
        return b;
    }

    /** Events reach the logger with string params; bingo_purchase logs a purchase (unknown currency: the locale's); bad JSON logs nothing. */
    @Test
    public void logEvent() {
        // Numeric and string params both show in the logged map as plain text: level=3 and
        // mode=fast.
        FBManager.facebookLogEvent("level_up", "{\"level\":3,\"mode\":\"fast\"}");
        FBManager.facebookLogEvent("bingo_purchase", "{\"price\":\"1.99\",\"currency\":\"EUR\"}");
        // "??" is not a currency code, so the purchase is logged in the default locale's currency,
        // with the price text unchanged.
        FBManager.facebookLogEvent("bingo_purchase", "{\"price\":\"4.50\",\"currency\":\"??\"}");
        // Count taken before the malformed call, so the final assert proves that call added no
        // line.
        int n = logs("EventsLogger").size();
        FBManager.facebookLogEvent("level_up", "{level:");
        List<String> log = logs("EventsLogger");
        assertTrue(log.stream().anyMatch(m -> m.startsWith("logEvent level_up {") && m.contains("level=3") && m.contains("mode=fast")));
        assertTrue(log.contains("logPurchase 1.99 EUR null false"));
        assertTrue(log.contains("logPurchase 4.50 " + java.util.Currency.getInstance(java.util.Locale.getDefault()) + " null false"));
        assertEquals(n, log.size());
    }

    /** A token signed in by the SDK's browser flow (d0_2 case 18) makes isLogin true and login() hand it to the game; a failed app sign-in (case 19) is reported. */
    @Test
    public void loginWithActiveToken() {
        assertFalse(FBManager.isLogin());
        // An empty bundle gives the native-app handler no token, so it logs that and isLogin stays
        // false.
        new d0_2(new NativeAppLoginMethodHandler(), new LoginClient.Request(null), new Bundle()).run();
        assertTrue(logs("NativeAppLoginMethodHandler").stream().anyMatch(m -> m.startsWith("v ") && m.contains("No access token")));
        assertFalse(FBManager.isLogin());
        // The same runner with a token bundle through the custom-tab handler signs in tk1/u1.
        new d0_2(new CustomTabLoginMethodHandler(), new LoginClient.Request(null), token("tk1", "u1")).run();
        assertTrue(FBManager.isLogin());
        // With an active token, login() sends the token and id at once and starts no login screen,
        // as the null from loginScreen confirms.
        FBManager.login();
        assertEquals("tk1", Game.told("nativeInsertInfo.token"));
        assertEquals("u1", Game.told("nativeInsertInfo.id"));
        assertEquals("", Game.told("nativeLoginSuccess"));
        assertNull(loginScreen());
    }

    /** With no token the login screen starts for result; it cancels → nativeLoginFailed; a signed-in result → token, id and nativeLoginSuccess. */
    @Test
    public void loginThroughLoginScreen() {
        FBManager.login();
        IntentForResult started = loginScreen();
        // Started with the Login request code and aimed at FacebookActivity.
        assertEquals(RequestCode.Login.toRequestCode(), started.requestCode);
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        // Built with the login intent, FacebookActivity finishes at once; its own result code and
        // data are then handed back to the app activity.
        Activity screen = Robolectric.buildActivity(FacebookActivity.class, started.intent).setup().get();
        assertTrue(screen.isFinishing());
        shadowOf(app).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("cancel", Game.told("nativeLoginFailed"));
        assertNull(Game.told("nativeLoginSuccess"));

        // The second attempt is answered directly with RESULT_OK and token extras, which reports
        // tk2/u2 and makes isLogin true.
        FBManager.login();
        started = loginScreen();
        shadowOf(app).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtras(token("tk2", "u2")));
        assertEquals("tk2", Game.told("nativeInsertInfo.token"));
        assertEquals("u2", Game.told("nativeInsertInfo.id"));
        assertEquals("", Game.told("nativeLoginSuccess"));
        assertTrue(FBManager.isLogin());
    }

    /** logout clears the token and turns express login off. */
    @Test
    public void logout() {
        FBManager.login();
        // Skips the screen: the callback manager receives the login result directly.
        FBHandler.instance.callbackManager.onActivityResult(RequestCode.Login.toRequestCode(), Activity.RESULT_OK, new Intent().putExtras(token("tk3", "u3")));
        // The default is false here and true after logout, so each assert proves the stored value
        // rather than the default.
        assertTrue(LoginManager.c().a.getBoolean("express_login_allowed", false));
        FBManager.logout();
        assertFalse(FBManager.isLogin());
        assertNull(AccessToken.a());
        assertFalse(LoginManager.c().a.getBoolean("express_login_allowed", true));
    }

    /** Gift, invite and share values reach the dialog; its error, cancel or success reaches the game. */
    @Test
    public void giftInviteShare() {
        // Arguments are title, recipients as a comma-separated list and data; the logged
        // GameRequest shows each.
        FBManager.sendGift("Coins", "f1,f2", "gift:100");
        assertEquals("", take("nativeSendMessageFailed"));
        String shown = logs("FacebookDialog").get(0);
        assertTrue(shown, shown.startsWith("show GameRequest") && shown.contains("title=Coins") && shown.contains("to=f1,f2") && shown.contains("data=gift:100"));

        FBManager.inviteFriends("f3");
        assertEquals("", take("nativeSendMessageFailed"));
        assertTrue(logs("FacebookDialog").get(1).contains("to=f3"));
        // Invite success reports the "to" extra, and for a result carrying only "request", that
        // value: f3, then r9.
        FBHandler.instance.callbackManager.onActivityResult(RequestCode.AppInvite.toRequestCode(), Activity.RESULT_OK, new Intent().putExtra("to", "f3"));
        assertEquals("f3", Game.told("nativeSendInviteSuccess"));
        FBHandler.instance.callbackManager.onActivityResult(RequestCode.AppInvite.toRequestCode(), Activity.RESULT_OK, new Intent().putExtra("request", "r9"));
        assertEquals("r9", Game.told("nativeSendInviteSuccess"));

        FBManager.shareToFriends("link", "Win", "Big win", "http://img", "http://link", "");
        assertEquals("", take("nativeSendMessageFailed"));
        // Third dialog line logged: the share, which must carry the description, image and link
        // given above.
        String share = logs("FacebookDialog").get(2);
        assertTrue(share, share.contains("description=Big win") && share.contains("imageUrl=http://img") && share.contains("link=http://link"));
        // Share results come through the activity's onActivityResult with null data: RESULT_OK
        // gives success, RESULT_CANCELED failure, each with an empty value.
        app.onActivityResult(RequestCode.Share.toRequestCode(), Activity.RESULT_OK, null);
        assertEquals("", Game.told("nativeSendMessageSuccess"));
        app.onActivityResult(RequestCode.Share.toRequestCode(), Activity.RESULT_CANCELED, null);
        assertEquals("", take("nativeSendMessageFailed"));
    }
}
