package com.solrito.free.casino.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import app.AppHolder;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import plugin.ActivityListenerRegistry;

/** The app starts the way Android starts it; run alone, it prints what came up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsAndShowsTheEngineView() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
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
        assertSame(Cocos2dxGLSurfaceView.getInstance(), view);
        assertSame(activity, Cocos2dxHelper.getActivity());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertNotNull(activity.getWindow());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
