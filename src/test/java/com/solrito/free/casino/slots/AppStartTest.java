/*
 * Starts AppActivity through Robolectric's full start sequence and prints what came up, for a
 * reader who runs the test alone. It then checks the shared state that start-up leaves behind: the
 * application holder, the engine view and helper, window orientation and flags, and the listeners
 * registered for billing, networking, Facebook and AppLovin. Next it idles the main looper so
 * posted work runs. Last, it waits on the wall clock for the permission request, which is absent
 * right after start.
 */
package com.solrito.free.casino.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import app.AppHolder;

import billing.BillingHolder;

import com.calmenex.analytis.PluginAppLovin;

import fb.FBHandler;

import network.NetworkService;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import plugin.ActivityListenerRegistry;
import social.SocialListener;

/** The app starts the way Android starts it, sets up every part and asks for notifications later; run alone, it prints what came up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsAndShowsTheEngineView() throws Exception {
        // setup() drives create, start, post-create, resume and visible, so the activity is
        // resumed and its content view is attached before anything is read.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        // The first child of the content frame is taken so it can be compared by identity with the
        // engine's own view instance.
        Object view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        System.out.println("application: " + AppHolder.getApplication().getClass().getName());
        System.out.println("activity: " + activity.getClass().getName() + " resumed=" + (ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity) == Stage.RESUMED)
                + " taskRoot=" + activity.isTaskRoot());
        System.out.println("engine view: " + view);
        System.out.println("orientation: " + activity.getRequestedOrientation() + " (sensor landscape = 6)");
        System.out.println("plugins: " + ActivityListenerRegistry.listeners);

        assertTrue(AppHolder.getApplication() instanceof AppApplication);
        assertSame(RuntimeEnvironment.getApplication(), AppHolder.getApplication());
        assertTrue((ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity) == Stage.RESUMED));
        assertTrue(activity.isTaskRoot());
        assertSame(Cocos2dxGLSurfaceView.getInstance(), view);
        assertSame(activity, Cocos2dxHelper.getActivity());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertNotNull(activity.getWindow());
        // FLAG_KEEP_SCREEN_ON is tested as one bit, since other window flags may be set alongside
        // it.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        assertTrue(Cocos2dxHelper.onActivityResultListeners.contains(BillingHolder.getInstance().activityResultListener));
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().contains(NetworkService.getInstance().networkCallback));
        assertTrue(FBHandler.getInstance().listener instanceof SocialListener);
        assertSame(activity, PluginAppLovin.getInstance().activity);
        // Runs tasks posted to the main looper; the AppLovin log entry checked next is only there
        // once they have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("PluginAppLovin").get(0).msg.startsWith("onSdkInitialized"));
        // Nothing has asked for a permission yet right after start.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Polls at most 50 times 100 ms, about five seconds, for the later request; if none
        // arrives, the next line fails on null.
        for (int i = 0; i < 50 && shadowOf(activity).getLastRequestedPermission() == null; i++) {
            Thread.sleep(100);
        }
        // The request is recognised by its request code, which must be 121.
        assertEquals(121, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
