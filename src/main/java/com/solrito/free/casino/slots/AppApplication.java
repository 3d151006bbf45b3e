/*
 * Starts the app process: it records the application in shared statics, sets up Adjust attribution
 * when a cached app token exists, queues a one-time components setup on a main-thread handler, and
 * then checks whether the install lacks required split APKs. The split check's result is cached in
 * checker.splitsFlag. When splits are missing, non-activity components are disabled, all app tasks
 * are removed, the missing-splits screen may be launched, and the process exits before
 * super.onCreate. When splits are present but every non-activity component is disabled, their
 * state is reset to the manifest default and the process exits.
 */
package com.solrito.free.casino.slots;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.AppHolder;
import app.device.ComponentUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.oaid.AdjustOaid;
import com.google.android.play.core.missingsplits.PlayCoreMissingSplitsActivity;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import plugin.AdjustConfigLoader;
import plugin.AttributionListener;
import plugin.DeferredTask;
import plugin.IntegerListTypeToken;

import splits.ComponentToggler;
import splits.MissingSplitsChecker;
import splits.SplitsState;

/**
 * All startup work runs inside onCreate, and super.onCreate is called last, only on the path that
 * does not exit.
 */
public class AppApplication extends Application {
    @Override
    public void onCreate() {
        // These statics are set first so any later code that reads AppHolder sees this instance
        // and the package name.
        AppHolder.applicationRef = new WeakReference<>(this );
        AppHolder.packageName = getPackageName();

        AdjustConfigLoader loader = AdjustConfigLoader.getInstance();
        // The app token decides whether Adjust is configured at all; without it the whole
        // attribution block is skipped.
        String appToken = loader.cachedConfig.get("apptoken");

        if(appToken != null) {
            String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
            AdjustConfig config = new AdjustConfig(this, appToken, environment);
            config.setLogLevel(LogLevel.ERROR);

            // The signature key is stored as a JSON integer list; it is applied only when it
            // parses to exactly five values, so a four-item list leaves no app secret set.
            if (loader.cachedConfig != null && loader.cachedConfig.containsKey("Adjust_sdk_signature_key")) {
                String jsonList = loader.cachedConfig.get("Adjust_sdk_signature_key");
                if (jsonList != null) {
                    List<Integer> signatureKeys = new Gson().fromJson(jsonList, new IntegerListTypeToken(loader).getType());
                    if (signatureKeys != null && signatureKeys.size() == 5) {
                        config.setAppSecret(signatureKeys.get(0), signatureKeys.get(1), signatureKeys.get(2), signatureKeys.get(3), signatureKeys.get(4));
                    }
                }
            }

            config.setOnAttributionChangedListener(new AttributionListener(this));

            // OAID reading is started before Adjust.onCreate so it is in place when the SDK
            // starts.
            AdjustOaid.readOaid(this);
            Adjust.onCreate(config);
            // The lifecycle callbacks are registered only when Adjust was configured.
            registerActivityLifecycleCallbacks(new AdjustConfigLoader.AdjustLifecycleCallbacks(null));
        }
        try {
            // Callback handed to the components setup; it does nothing here.
            Runnable onComponentsReady = new Runnable() {
                @Override
                public void run() {}
            };
            ComponentUtils components = ComponentUtils.INSTANCE;
            // Locking the singleton and testing isEnabled keeps the setup from being queued twice
            // if two threads reach here; contextRef is filled only if still unset.
            synchronized (components) {
                if (!ComponentUtils.isEnabled) {
                    if (ComponentUtils.contextRef == null) {
                        ComponentUtils.contextRef = new WeakReference<>(getApplicationContext());
                    }
                    ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    // A missing metadata entry yields the empty string rather than null.
                    String version = applicationInfo.metaData.getString("com.calmenex.components.version", "");
                    ComponentUtils.sdkVersion = version;
                    // Posting to the handler queues the task, so it runs after this method returns
                    // rather than inline.
                    ComponentUtils.mainHandler.post(new DeferredTask(components, onComponentsReady));
                }
            }

            MissingSplitsChecker checker = new MissingSplitsChecker(this, Runtime.getRuntime(), new ComponentToggler(this, getPackageManager()), SplitsState.splitsRequired);
            // A null flag means the split state is not yet known; it is worked out once under the
            // lock and then reused.
            synchronized (checker.splitsFlag) {
                if (checker.splitsFlag.get() == null) {
                    boolean flag = false;
                    PackageManager pm = checker.context.getPackageManager();
                    try {
                        ApplicationInfo appInfo = pm.getApplicationInfo(checker.context.getPackageName(), PackageManager.GET_META_DATA);

                        if (appInfo != null && appInfo.metaData != null) {
                            // Boolean.TRUE.equals makes a missing key or a non-boolean value count
                            // as not required.
                            flag = Boolean.TRUE.equals(appInfo.metaData.get("com.android.vending.splits.required"));
                        }
                    } catch (PackageManager.NameNotFoundException e) {

                        // If the package lookup fails here, flag stays false and the install is
                        // treated as complete.
                        MissingSplitsChecker.LOG.log(Log.WARN, "App '%s' is not found in the PackageManager", new Object[]{checker.context.getPackageName()});
                    }
                    // Splits are required: check whether any split is actually installed.
                    if (flag) {
                        try {
                            PackageInfo packageInfo = checker.context.getPackageManager().getPackageInfo(checker.context.getPackageName(), 0);
                            Set<String> splits = new HashSet<String>();
                            if (packageInfo != null && packageInfo.splitNames != null) {
                                Collections.addAll(splits, packageInfo.splitNames);
                            }
                            // Splits count as missing when none are installed or only the base
                            // (empty name) is listed; for example, splitNames of {"config.arm64"}
                            // gives size 1 without "", so flag becomes false.
                            flag = splits.isEmpty() || (splits.size() == 1 && splits.contains(""));
                        } catch (PackageManager.NameNotFoundException e) {
                            MissingSplitsChecker.LOG.log(Log.WARN, "App '%s' is not found in PackageManager", new Object[]{checker.context.getPackageName()});
                            // Failing to read package info is treated the same as missing splits.
                            flag = true;
                        }
                    }
                    checker.splitsFlag.set(flag);
                }
            }

            if (checker.splitsFlag.get()) {
                // A task already showing the missing-splits screen is left alone.
                for (ActivityManager.AppTask task : checker.getAppTasks()) {
                    // Tasks without task info, base intent or component cannot be checked and are
                    // skipped.
                    if (task.getTaskInfo() == null || task.getTaskInfo().baseIntent == null || task.getTaskInfo().baseIntent.getComponent() == null) {
                        continue;
                    }
                    String taskClassName = task.getTaskInfo().baseIntent.getComponent().getClassName();
                    if (PlayCoreMissingSplitsActivity.class.getName().equals(taskClassName)) {
                        return;
                    }
                }
                // The missing-splits screen is only shown if some task was started from an activity.
                boolean startSplitInstallerActivity = false;
                // The first task whose base component is an Activity, directly or through its
                // superclasses, sets the flag and ends the scan.
                List<ActivityManager.AppTask> tasks = checker.getAppTasks();
                for (ActivityManager.AppTask task : tasks) {
                    final Class<?> clazz;
                    ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
                    if (taskInfo == null) continue;
                    if (taskInfo.baseIntent != null && taskInfo.baseIntent.getComponent() != null) {
                        ComponentName component = taskInfo.baseIntent.getComponent();
                        String className = component.getClassName();
                        try {
                            clazz = Class.forName(className);
                        } catch (ClassNotFoundException e) {
                            MissingSplitsChecker.LOG.log(Log.WARN, "ClassNotFoundException when scanning class hierarchy of '%s'", new Object[]{className});
                            try {
                                // If the class cannot be loaded, the package manager is asked
                                // instead; knowing the component as an activity is enough to set
                                // the flag.
                                ActivityInfo info = checker.context.getPackageManager().getActivityInfo(component, 0);
                                if (info != null) {
                                    startSplitInstallerActivity = true;
                                    break;
                                }
                            } catch (PackageManager.NameNotFoundException e2) {
                                continue;
                            }
                            continue;
                        }
                        Class<?> curClass = clazz;
                        // The walk climbs superclasses; curClass ends non-null only if Activity
                        // was found, and reaching Object's null superclass ends it as null.
                        while (curClass != null) {
                            if (curClass.equals(Activity.class)) {
                                break;
                            }
                            Class<?> superClass = curClass.getSuperclass();
                            if (superClass != curClass) {
                                curClass = superClass;
                            } else {
                                curClass = null;
                            }
                        }
                        if (curClass == null) continue;
                        startSplitInstallerActivity = true;
                        break;
                    }
                }
                ComponentToggler.LOG.log(Log.INFO, "Disabling all non-activity components", new Object[0]);
                // Non-activity components are disabled before the tasks are removed, so nothing
                // else of the app stays runnable when the process exits.
                checker.toggler.setEnabledSetting(checker.toggler.getNonActivityComponents(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
                for (ActivityManager.AppTask task : checker.getAppTasks()) {
                    task.finishAndRemoveTask();
                }

                if (startSplitInstallerActivity) {
                    // Launch PlayCoreMissingSplitsActivity.
                    checker.context.getPackageManager().setComponentEnabledSetting(new ComponentName(checker.context, PlayCoreMissingSplitsActivity.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                    // NEW_TASK is needed because the start comes from an application context; the
                    // other flags keep a single instance in front and out of recents.
                    Intent intent = new Intent(checker.context, PlayCoreMissingSplitsActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    checker.context.startActivity(intent);
                }
                // The return stops super.onCreate from running on this path.
                checker.exiter.exit(0);
                return;
            } else {
                // With splits present, a state where every non-activity component is disabled
                // matches what the branch above leaves behind.
                boolean allNonActivitiesDisabled = true;
                for (ComponentInfo info : checker.toggler.getNonActivityComponents()) {
                    if (checker.toggler.packageManager.getComponentEnabledSetting(new ComponentName(info.packageName, info.name)) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        ComponentToggler.LOG.log(Log.DEBUG, "Not all non-activity components are disabled", new Object[0]);
                        allNonActivitiesDisabled = false;
                        break;
                    }
                }
                if (allNonActivitiesDisabled) {
                    ComponentToggler.LOG.log(Log.DEBUG, "All non-activity components are disabled", new Object[0]);
                    ComponentToggler.LOG.log(Log.INFO, "Resetting enabled state of all non-activity components", new Object[0]);
                    // Setting DEFAULT hands control back to the manifest values; the process then
                    // exits, so the next start runs with them.
                    checker.toggler.setEnabledSetting(checker.toggler.getNonActivityComponents(), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
                    checker.exiter.exit(0);
                }
            }
            // Reached only when neither branch called exit.
            super.onCreate();

        } catch (Throwable thrown) {
            // Any throwable, including the checked NameNotFoundException from the metadata lookup,
            // is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes through; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
