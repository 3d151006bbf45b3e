// Stand-in for Play Core's missing-splits checker: what AppApplication needs to run the check itself.
package splits;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Only holds inputs; the real checker also runs the check itself.
 */
public final class MissingSplitsChecker {
    public static final SplitsLog LOG = new SplitsLog("MissingSplitsManager");
    public final Context context;
    public final Runtime exiter;
    public final ComponentToggler toggler;
    public final AtomicReference<Boolean> splitsFlag;

    public MissingSplitsChecker(Context context, Runtime exiter, ComponentToggler toggler, AtomicReference<Boolean> splitsFlag) {
        this.context = context;
        this.exiter = exiter;
        this.toggler = toggler;
        this.splitsFlag = splitsFlag;
    }

    public List<ActivityManager.AppTask> getAppTasks() {
        return context.getSystemService(ActivityManager.class).getAppTasks();
    }
}
