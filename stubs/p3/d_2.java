// Stand-in for Play Core's TaskExecutors.
package p3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class d_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final Executor a = MAIN::post;
}
