// Stand-in for Play Core's logger of the missing-splits check: formats and writes to Logcat.
package splits;

import android.util.Log;

public final class SplitsLog {
    private final String tag;

    public SplitsLog(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
