package logging;

import android.util.Log;

/**
 * The one logging class of the app: errors with their throwable, and plain messages.
 */
public final class LogUtils {
    public static void error(Throwable thrown, String format, Object... args) {
        Log.e(LogHolder.logger.tag, String.format(format, args), thrown);
    }

    public static void debug(String message) {
        Log.d(LogHolder.logger.tag, message);
    }
}
