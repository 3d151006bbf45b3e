/*
 * Holds process-wide component state: the SDK version, an enabled flag, a weak Context reference,
 * a main-thread Handler, a Handler on its own background thread, the shared AnalyticsReporter, and
 * a Timer whose task posts the flush-events callback through post(). The static block creates
 * these once, when the class is first used, and the I/O helpers log I/O failures instead of
 * throwing them.
 */
package app.device;

import logging.LogUtils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;


import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.io.CloseableKt;

import plugin.AppCallback;

public final class ComponentUtils {
    /**
     * Must be set before the reporter sends anything, since sendEvent throws when it is null.
     */
    public static String sdkVersion;
    /**
     * Volatile for unsynchronized reads; AnalyticsReporter reads it while holding the INSTANCE
     * lock.
     */
    public static volatile boolean isEnabled;
    public static WeakReference<Context> contextRef;
    public static final ComponentUtils INSTANCE = new ComponentUtils();
    public static final Handler mainHandler;
    public static final Handler workerHandler;
    public static final AnalyticsReporter reporter;
    public static final TimerTask flushTask;
    public static final Timer timer;

    static {
        HandlerThread thread = new HandlerThread("sample-components");
        mainHandler = new Handler(Looper.getMainLooper());
        reporter = new AnalyticsReporter();
        timer = new Timer();
        // The thread must be running before getLooper, which returns null for a thread that is not
        // alive.
        thread.start();
        workerHandler = new Handler(thread.getLooper());
        flushTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread and only hands the callback to the worker thread.
                ComponentUtils.INSTANCE.post(AppCallback.FLUSH_EVENTS);
            }
        };
    }

    /**
     * Null when no reference was stored or the Context has been collected.
     */
    public final synchronized Context getContext() {
        WeakReference<Context> weakReference = contextRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    public final String readStream(InputStream stream) {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            try {
                char[] buffer = new char[1024];
                while (true) {
                    int read = reader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    builder.append(buffer, 0, read);
                }
            } catch (Throwable th) {
                // close the reader, attaching any close failure to the original error
                CloseableKt.closeFinally(reader, th);
                // An IOException rethrown here reaches the outer catch, so the caller gets the
                // text read so far; other throwables propagate after the reader is closed.
                throw th;
            }
            CloseableKt.closeFinally(reader, null);
        } catch (IOException e) {
            LogUtils.error(e, "Failed to load stringFromStream");
        }
        return builder.toString();
    }

    public final void post(Runnable action) {
        workerHandler.post(action);
    }

    /**
     * True for null or a clean close; false only when close throws an IOException, which is
     * logged.
     */
    public final boolean closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtils.error(e, "Failed to close IO %s", closeable);
                return false;
            }
        }
        return true;
    }

    public final boolean writeBytes(File file, byte[] bytes) {
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            // The mkdirs result is not checked; a missing directory surfaces instead as an
            // IOException from the FileOutputStream constructor.
            parentFile.mkdirs();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes);
        } catch (IOException e) {
            LogUtils.error(e, "Failed to write bytes %s", file);
            // If the constructor threw, the stream is still null, which closeQuietly accepts.
            closeQuietly(fileOutputStream);
            return false;
        } catch (Throwable th) {
            closeQuietly(fileOutputStream);
            throw th;
        }
        closeQuietly(fileOutputStream);
        // Success depends on the write alone; a failing close is logged but does not change the
        // result.
        return true;
    }
}
