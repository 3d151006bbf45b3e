/*
 * Drives AppActivity through Robolectric lifecycle sequences and checks what the app does at each
 * step. Every lifecycle call must reach the registered listeners in order. Destroying must tear
 * down networking and the purchase database, and a later start must register again. A start with
 * missing splits must disable components, end its task and exit. Game.reset clears static
 * singletons and listeners between tests, and startWithoutExit turns a process exit into a
 * returned string so onCreate can run twice in one test.
 */
package com.solrito.free.casino.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import billing.BillingHolder;
import billing.PurchaseDatabase;

import com.calmenex.fcm.EleFirebaseMessagingService;
import com.google.android.play.core.missingsplits.PlayCoreMissingSplitsActivity;

import fb.FBHandler;
import fbinternal.ResultCallbackManagerImpl;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.NetworkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowNetworkInfo;

import plugin.ActivityEventListener;
import plugin.ActivityListenerRegistry;
import splits.SplitsState;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    /**
     * The Robolectric application of the running test; each test method gets a new one.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void lifecycleCallsReachEveryListener() {
        List<String> calls = new ArrayList<>();
        // Reset must come before the recorder is added, because it empties
        // ActivityListenerRegistry.listeners and would drop the recorder.
        Game.reset();
        ActivityListenerRegistry.listeners.add(recorder(calls));
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        // The pause, stop, restart, resume cycle is what puts the second onStart and onResume into
        // the expected list.
        controller.pause().stop().restart().resume();
        activity.onBackPressed();
        List<Integer> facebookResults = new ArrayList<>();
        // A real callback manager with handlers for request codes 7 and 121 replaces the Facebook
        // one, so forwarded results can be seen.
        ResultCallbackManagerImpl facebook = new ResultCallbackManagerImpl();
        facebook.registerCallback(7, (code, data) -> facebookResults.add(code));
        facebook.registerCallback(121, (code, data) -> facebookResults.add(code));
        FBHandler.getInstance().callbackManager = facebook;
        // Per the expected lists, code 7 reaches both the listeners and the Facebook manager,
        // while 121 reaches neither: calls holds only onActivityResult7 and facebookResults holds
        // one RESULT_OK.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        activity.onActivityResult(121, Activity.RESULT_OK, null);
        Intent intent = new Intent("again");
        // The new intent must replace the activity's intent, and it adds no entry between
        // onActivityResult7 and the final onPause.
        controller.newIntent(intent);
        assertSame(intent, activity.getIntent());
        controller.pause().stop().destroy();
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onBackPressed", "onActivityResult7", "onPause", "onStop", "onDestroy"), calls);
        assertEquals(List.of(Activity.RESULT_OK), facebookResults);
    }

    @Test
    public void destroyStopsNetworkAndClosesPurchasesAndARestartListensAgain() {
        // The activity is built before Game.reset and set up after it, so its start runs against
        // the cleared singletons.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        Game.reset();
        controller.setup();
        // A real PurchaseDatabase is put in BillingHolder and its SQLiteDatabase kept, so after
        // destroy the test can see that the holder dropped it and the connection was closed.
        PurchaseDatabase purchases = new PurchaseDatabase(app);
        SQLiteDatabase database = purchases.database;
        BillingHolder.getInstance().database = purchases;
        controller.pause().stop().destroy();
        assertNull(BillingHolder.getInstance().database);
        assertFalse(database.isOpen());
        // Destroy must stop NetworkService and unregister every network callback, leaving the
        // callback list empty.
        assertEquals(NetworkService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().isEmpty());

        // started again in the same process: network changes reach the game again
        Robolectric.buildActivity(AppActivity.class).setup();
        // A connected mobile network is made active, so that is what the connectivity service
        // reports while the callbacks run.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        // Each registered callback gets one onAvailable and then one onLost, with a null Network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            callback.onAvailable(null);
            callback.onLost(null);
        }
        // Game.told idles the main looper and then reads the engine's string store; the ON key
        // must hold "2" and the OFF key an empty string.
        assertEquals("2", Game.told("nativeOnNetworkON"));
        assertEquals("", Game.told("nativeOnNetworkOFF"));
    }

    @Test
    public void missingSplitsDisableComponentsAndShowTheSplitsScreen() throws Exception {
        // Marks the installed package as requiring splits through the meta-data key
        // com.android.vending.splits.required.
        PackageManager pm = app.getPackageManager();
        ComponentName service = new ComponentName(app, EleFirebaseMessagingService.class);
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putBoolean("com.android.vending.splits.required", true);
        // One app task whose base intent names AppActivity is installed, so the test can check
        // that start-up finishes and removes it.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.baseIntent = new Intent(app, AppActivity.class);
        shadowOf(task).setTaskInfo(info);
        shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(task));
        // Cleared to null before the first start; the second start sets false instead, and the
        // last line clears it again so no later test sees a value left here.
        SplitsState.splitsRequired.set(null);
        // The missing-splits start must end in System.exit(0), which startWithoutExit returns as
        // "exit 0"; afterwards the messaging service is disabled, the task is removed and the
        // missing-splits screen was launched.
        assertEquals("exit 0", startWithoutExit());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(service));
        assertTrue(shadowOf(task).isFinishedAndRemoved());
        assertEquals(PlayCoreMissingSplitsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the splits are back: components disabled by the earlier run are reset
        SplitsState.splitsRequired.set(false);
        // A second onCreate with the splits present must also exit with 0, and the service must go
        // from disabled back to the manifest default.
        assertEquals("exit 0", startWithoutExit());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(service));
        SplitsState.splitsRequired.set(null);
    }

    /** Runs AppApplication.onCreate with the process exit stopped; tells the exit it asked for, or "" if none. */
    @SuppressWarnings("removal")
    private String startWithoutExit() {
        // The SecurityManager is installed for this call only; the finally block removes it
        // whatever onCreate does.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception carrying the status, so System.exit(0)
                // becomes "exit 0" and the test process keeps running.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Calls onCreate directly on the test's application object, so start-up runs again
            // inside the same process.
            app.onCreate();
            // An empty result means onCreate returned without asking for an exit.
            return "";
        } catch (SecurityException exit) {
            return exit.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
    }

    /**
     * Appends each callback's name to calls, and onActivityResult adds its request code too
     * (onActivityResult7), so order and codes compare as one list.
     */
    private static ActivityEventListener recorder(List<String> calls) {
        return new ActivityEventListener() {
            public void onCreate(Activity a) { calls.add("onCreate"); }
            public void onStart(Activity a) { calls.add("onStart"); }
            public void onRestart(Activity a) { calls.add("onRestart"); }
            public void onResume(Activity a) { calls.add("onResume"); }
            public void onPause(Activity a) { calls.add("onPause"); }
            public void onStop(Activity a) { calls.add("onStop"); }
            public void onDestroy(Activity a) { calls.add("onDestroy"); }
            public void onBackPressed(Activity a) { calls.add("onBackPressed"); }
            public void onActivityResult(int code, int result, Intent data) { calls.add("onActivityResult" + code); }
        };
    }
}
