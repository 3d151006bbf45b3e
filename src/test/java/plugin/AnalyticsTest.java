/*
 * Robolectric tests that call the JNIBridge entry points and then check what reached each SDK by
 * reading the log lines captured by ShadowLog under the tags FA, Crashlytics and Adjust. The
 * helpers read those logs, write the adjust_config JSON into the Cocos2dx shared preferences, and
 * idle the worker loopers so that posted work runs before the asserts. Most tests begin with
 * Game.launch(). The start-up test instead rebuilds app start through start(), which clears the
 * log and resets Game before calling onCreate. Order matters throughout: the config must be stored
 * before initAdjustToken or onCreate reads it, and work() must follow any call whose effect is
 * posted.
 */
package plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.calmenex.utils.JNIBridge;
import com.solrito.free.casino.slots.AppActivity;
import com.solrito.free.casino.slots.Game;
import com.welvarix.ssdk.ces.a_2;
import com.welvarix.ssdk.ces.e;
import com.welvarix.ssdk.u_2;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import worker.TaskQueue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Returns only the message texts for one tag, in the order they were logged.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Keeps only the trackEvent lines, so config and lifecycle lines under the same tag don't
     * break the exact-list asserts.
     */
    static List<String> events() {
        return logs("Adjust").stream().filter(m -> m.startsWith("trackEvent")).collect(Collectors.toList());
    }

    static void config(String json) {
        // commit() writes synchronously, so the value is already stored when the next bridge call
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putString("adjust_config", json).commit();
    }

    static void work() {
        // Idles the task queue thread's looper first and the looper reached through u_2.a().b()
        // second, so anything the first posts to the second in this pass also runs.
        shadowOf(TaskQueue.instance.thread.getLooper()).idle();
        shadowOf(u_2.a().b().getLooper()).idle();
    }

    /** Every event value reaches analytics as its string. */
    @Test
    public void firebaseLogEventSendsStrings() {
        Game.launch();
        JNIBridge.firebaseLogEvent("spin", "{\"bet\":3,\"win\":null,\"name\":\"a\"}");
        // Only the newest FA message is checked, so lines logged by launch or by earlier calls are
        // ignored.
        String msg = logs("FA").get(logs("FA").size() - 1);
        assertTrue(msg, msg.startsWith("logEvent spin Bundle[{"));
        // Each pair must sit between '{' or a space and ',' or '}'. That keeps "bet=3" from
        // matching inside a longer key or a value such as 3.0, and lets the Bundle's keys come in
        // any order; for example, Bundle[{bet=3, win=null, name=a}] passes.
        for (String p : new String[]{"bet=3", "win=null", "name=a"}) assertTrue(msg, msg.matches(".*[{ ]" + p + "[,}].*"));
    }

    /** The user id reaches analytics, the crash reporter, Adjust's session parameter "U" and the S SDK's user tag. */
    @Test
    public void setUserIdReachesEverySdk() {
        Game.launch();
        // Without this grant, pluginSLogEvent stops at its permission check (see the last test),
        // and the S SDK path would never run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        JNIBridge.pluginSLogEvent("start", "{}");
        // The start event's queued work finishes before setUserId, and work() runs again
        // afterwards so the id is applied on both loopers before the asserts.
        work();
        JNIBridge.setUserId("u42");
        work();
        assertTrue(logs("FA").contains("setUserId u42"));
        assertTrue(logs("Crashlytics").contains("setUserId u42"));
        assertTrue(logs("Adjust").contains("addSessionCallbackParameter U=u42"));
        assertEquals("u42", a_2.values.get(112));
    }

    /** Tokens count once initAdjustToken loaded them; unknown ids are dropped; a key is its own token; params are strings. */
    @Test
    public void adjustEventsUseTheLoadedTokens() {
        Game.launch();
        config("{\"level_up\":\"tok1\"}");
        JNIBridge.adjustLogEvent("level_up", "{\"lv\":5}");
        // Still empty, because tokens are picked up only when initAdjustToken runs, not when the
        // preference changes.
        assertEquals(List.of(), events());
        JNIBridge.initAdjustToken();
        JNIBridge.adjustLogEvent("level_up", "{\"lv\":5}");
        // No token is loaded for "unknown", so this call adds nothing to the expected list.
        JNIBridge.adjustLogEvent("unknown", "{\"lv\":5}");
        // 1.5 arrives in callbackParams as the text 1.5.
        JNIBridge.adjustTrackEventWithKey("key9", "{\"a\":1.5}");
        assertEquals(List.of("trackEvent AdjustEvent{token=tok1, callbackParams={lv=5}, revenue=null, currency=null}",
                "trackEvent AdjustEvent{token=key9, callbackParams={a=1.5}, revenue=null, currency=null}"), events());
    }

    /** A purchase goes as revenue on the "Adjust_purchase" token, and not at all without it. */
    @Test
    public void purchaseEventNeedsItsToken() {
        Game.launch();
        config("{\"other\":\"t\"}");
        JNIBridge.initAdjustToken();
        JNIBridge.purchaseEvent("{\"price\":\"4.99\",\"currency\":\"EUR\"}");
        // With only an unrelated token loaded, the purchase logs nothing at all.
        assertEquals(List.of(), events());
        // The new JSON replaces the old one under the same key, and initAdjustToken must run again
        // to pick it up.
        config("{\"Adjust_purchase\":\"tokP\"}");
        JNIBridge.initAdjustToken();
        JNIBridge.purchaseEvent("{\"price\":\"4.99\",\"currency\":\"EUR\"}");
        // The price text 4.99 becomes revenue 4.99 with currency EUR, and no callback parameters
        // are added.
        assertEquals(List.of("trackEvent AdjustEvent{token=tokP, callbackParams={}, revenue=4.99, currency=EUR}"), events());
    }

    /** A stored app token sets up Adjust at start (secret only from five integers, listener, lifecycle); none sets up nothing. */
    @Test
    public void appStartSetsUpAdjustOnlyWithAppToken() {
        // With no config stored, creating, resuming and pausing the activity logs nothing under
        // Adjust, not even onResume or onPause.
        Robolectric.buildActivity(AppActivity.class).setup().pause();
        assertEquals(List.of(), logs("Adjust"));
        start("{\"apptoken\":\"app1\",\"Adjust_sdk_signature_key\":[1,2,3,4]}");
        // Four integers are one short of setAppSecret's five, so no secret is set and the config
        // logs appSecret=unset.
        assertEquals(List.of(), logs("Adjust").stream().filter(m -> m.startsWith("setAppSecret")).collect(Collectors.toList()));
        assertTrue(logs("Adjust").contains("onCreate AdjustConfig{appToken=app1, environment=production, logLevel=ERROR, appSecret=unset, attributionListener=set}"));
        start("{\"apptoken\":\"app1\",\"Adjust_sdk_signature_key\":[1,2,3,4,5]}");
        // Five integers are passed in order, as 1,2,3,4,5.
        assertTrue(logs("Adjust").containsAll(List.of("setAppSecret 1,2,3,4,5",
                "onCreate AdjustConfig{appToken=app1, environment=production, logLevel=ERROR, appSecret=set, attributionListener=set}")));
        // Once start() has run with a token, the activity lifecycle reaches Adjust.onResume and
        // Adjust.onPause.
        Robolectric.buildActivity(AppActivity.class).setup().pause();
        assertTrue(logs("Adjust").containsAll(List.of("onResume", "onPause")));
    }

    /**
     * Simulates a fresh app start. It clears old logs so the asserts see only this start, stores
     * the config, resets Game, and then runs Application.onCreate.
     */
    static void start(String json) {
        ShadowLog.clear();
        config(json);
        Game.reset();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The S SDK stays stopped at its permission check; once the app holds that permission it receives the event's params and id on the worker. */
    @Test
    public void pluginSLogEventReachesTheSdkOnlyBehindItsPermission() throws Exception {
        Game.launch();
        JNIBridge.pluginSLogEvent("ev7", "{\"k\":\"v\",\"n\":2}");
        work();
        // Before the grant, the event and its posted work both run, yet e.c() stays null.
        assertNull(e.c());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        JNIBridge.pluginSLogEvent("ev7", "{\"k\":\"v\",\"n\":2}");
        work();
        assertEquals("ev7", a_2.values.get(132));
        // The params come back as JSON text; once parsed, "n" is the Integer 2, so it equals the
        // int literal below.
        JSONObject params = new JSONObject((String) e.c().a(133, null));
        assertEquals("v", params.get("k"));
        assertEquals(2, params.get("n"));
    }
}
