package app;

import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * The running application, held weakly, and its package name; set first thing in AppApplication.onCreate.
 */
public final class AppHolder {
    public static WeakReference<Application> applicationRef;
    public static String packageName;

    public static Application getApplication() {
        return applicationRef == null ? null : applicationRef.get();
    }
}
