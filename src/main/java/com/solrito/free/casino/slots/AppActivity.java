/*
 * Hosts a Cocos2d-x game activity and wires its SDKs and plugins into the Android lifecycle.
 * onCreate does the one-time set-up in order: the network service, the billing result listener,
 * the SDK loader, the event logger, the social listener and user settings, then a Play Services
 * check that gates Firebase token fetching, then AppLovin initialization, orientation and
 * screen-on flags. It ends by scheduling a notification permission prompt. Each lifecycle callback
 * calls super first and then forwards to every listener in ActivityListenerRegistry.listeners.
 * onResume also resumes the billing manager, and onDestroy tears down the billing database and the
 * network callback.
 */
package com.solrito.free.casino.slots;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.applovin.sdk.AppLovinSdk;
import com.calmenex.analytis.PluginAppLovin;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Timer;
import java.util.TimerTask;

import plugin.AppLovinInitListener;
import plugin.ActivityEventListener;
import plugin.ActivityListenerRegistry;

import billing.BillingHolder;
import billing.PurchaseDatabase;

import fb.FBHandler;

import fbinternal.ResultCallbackManagerImpl;

import store.PluginBase;

import events.EventLogger;

import network.NetworkService;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

import push.TokenCompleteListener;

import sdk.SdkLoader;
import sdk.UserSettings;

import social.SocialListener;

import tasks.TokenFetchRunnable;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Request code passed to requestPermissions by onCreate's timer; onActivityResult ignores
     * results carrying this code, so they reach neither the FB callback manager nor the registry
     * listeners.
     */
    public static final int NOTIFICATION_PERMISSION_REQUEST = 121;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != NOTIFICATION_PERMISSION_REQUEST) {
            FBHandler fbHandler = FBHandler.getInstance();
            // The callback manager is created lazily here when nothing has set it, so a result is
            // never dropped for lack of one.
            if (fbHandler.callbackManager == null) {
                fbHandler.callbackManager = new ResultCallbackManagerImpl();
            }
            fbHandler.callbackManager.onActivityResult(requestCode, resultCode, data);
            // Registry listeners see each non-permission result only after the FB callback manager
            // has handled it.
            for (ActivityEventListener listener : ActivityListenerRegistry.listeners) {
                listener.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        for (ActivityEventListener listener : ActivityListenerRegistry.listeners) {
            listener.onBackPressed(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean playServicesAvailable = false;
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // When another activity sits below this one in its task, onCreate ends right after
        // super.onCreate, so none of the SDK or listener set-up below runs for this instance.
        if (!isTaskRoot()) {
            return;
        }
        // Display-cutout modes exist from API 28; short-edges lets the landscape game draw into
        // the cutout area.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // Makes sure the network service singleton exists.
        NetworkService.getInstance();
        IntentFilter connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        Cocos2dxHelper.getActivity().getApplicationContext().registerReceiver(null, connectivityFilter);
        // Registered with the Cocos2dx helper so activity results from purchase flows reach
        // billing.
        Cocos2dxHelper.addOnActivityResultListener(BillingHolder.getInstance().activityResultListener);
        SdkLoader.initialize(getApplicationContext());
        EventLogger.companion.activate(getApplication(), null);
        FBHandler fbHandler = FBHandler.getInstance();
        fbHandler.listener = new SocialListener(fbHandler);
        UserSettings userSettings = UserSettings.INSTANCE;
        UserSettings.Setting snapshot = UserSettings.collectionSetting;
        // The collection setting is set to false and stamped with the current time, but it is
        // saved only when UserSettings is already initialized; otherwise the settings are loaded
        // and this snapshot is not saved here.
        snapshot.value = Boolean.FALSE;
        snapshot.lastUpdated = System.currentTimeMillis();
        if (UserSettings.initialized.get()) {
            userSettings.save(snapshot);
        } else {
            userSettings.load();
        }
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // An error dialog appears only when the store is "Google Play" and the error is
        // user-resolvable; in every other failure case startup continues without Firebase.
        if (resultCode == ConnectionResult.SUCCESS) {
            playServicesAvailable = true;
        } else if (BillingHolder.getInstance().storeName.equals("Google Play") && googleApiAvailability.isUserResolvableError(resultCode)) {
            googleApiAvailability.getErrorDialog(this, resultCode, 9000).show();
        }
        if (playServicesAvailable) {
            FirebaseApp.initializeApp(this);
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            FirebaseInstanceIdInternal iid = messaging.b;
            Task task;
            // If b is set, its token task is used; otherwise a TokenFetchRunnable completes a
            // fresh TaskCompletionSource via h.execute. Either way, TokenCompleteListener receives
            // the outcome.
            if (iid != null) {
                task = iid.getTokenTask();
            } else {
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                messaging.h.execute(new TokenFetchRunnable(messaging, taskCompletionSource));
                task = taskCompletionSource.getTask();
            }
            task.addOnCompleteListener(TokenCompleteListener.INSTANCE);
        }
        PluginAppLovin pluginInstance = PluginAppLovin.getInstance();
        // The plugin holds this activity before SDK initialization starts, and the same plugin
        // object is handed to the init listener.
        pluginInstance.activity = this;
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        sdk.setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinInitListener(pluginInstance));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Listeners get onCreate only after all the set-up above has been started.
        for (ActivityEventListener listener : ActivityListenerRegistry.listeners) {
            listener.onCreate(this);
        }
        // The task fires once after 1500 ms on the timer's own thread. POST_NOTIFICATIONS is a
        // runtime permission only from API 33, so older devices are never prompted, and neither is
        // a device that has already granted it.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // One prompt only: the timer's thread ends with it.
                timer.cancel();
                Activity activity = AppActivity.this;
                if (Build.VERSION.SDK_INT >= 33
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST);
                }
            }
        }, 1500L);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Arguments are red, green, blue, alpha, depth and stencil sizes: 5-6-5 colour bits, no
        // alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    public void onDestroy() {
        // The service, billing and network teardown runs before super.onDestroy. The database is
        // closed before its helper, and each reference is nulled so later code finds null rather
        // than a closed object.
        stopService(new Intent(this, NetworkService.class));
        BillingHolder billingHolder = BillingHolder.getInstance();
        if (billingHolder.manager != null)
            billingHolder.manager = null;
        PurchaseDatabase purchaseDatabase = billingHolder.database;
        if (purchaseDatabase != null) {
            if (purchaseDatabase.database != null) {
                purchaseDatabase.database.close();
                purchaseDatabase.database = null;
            }
            if (purchaseDatabase.helper != null) {
                purchaseDatabase.helper.close();
                purchaseDatabase.helper = null;
            }
            billingHolder.database = null;
        }
        NetworkService networkMonitor = NetworkService.getInstance();
        // Unregistering a callback that is not registered throws; the error is logged under
        // "NetworkService" and destruction carries on.
        try {
            networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback);
        } catch (Exception e) {
            Log.e("NetworkService", e.toString());
        }
        super.onDestroy();
        // Unlike the teardown above, listeners receive onDestroy after super.onDestroy.
        for (ActivityEventListener listener : ActivityListenerRegistry.listeners) {
            listener.onDestroy(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent() calls return this newest intent instead of the one that created
        // the activity.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        for (ActivityEventListener listener : ActivityListenerRegistry.listeners) {
            listener.onPause(this);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        for (ActivityEventListener listener : ActivityListenerRegistry.listeners) {
            listener.onRestart(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (ActivityEventListener listener : ActivityListenerRegistry.listeners) {
            listener.onResume(this);
        }
        // Runs after the listeners, and only while a manager is still set; onDestroy nulls it.
        PluginBase billingManager = BillingHolder.getInstance().manager;
        if (billingManager != null) {
            billingManager.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (ActivityEventListener listener : ActivityListenerRegistry.listeners) {
            listener.onStart(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (ActivityEventListener listener : ActivityListenerRegistry.listeners) {
            listener.onStop(this);
        }
    }
}
