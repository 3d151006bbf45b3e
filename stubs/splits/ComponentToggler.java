// Stand-in for Play Core's component toggler: lists this app's services, receivers and providers and turns them
// on or off together.
package splits;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComponentToggler {
    public static final SplitsLog LOG = new SplitsLog("PhoneskyVerificationUtils");
    public final Context context;
    public final PackageManager packageManager;

    public ComponentToggler(Context context, PackageManager packageManager) {
        this.context = context;
        this.packageManager = packageManager;
    }

    public List<ComponentInfo> getNonActivityComponents() {
        List<ComponentInfo> components = new ArrayList<>();
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES
                    | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS | PackageManager.MATCH_DISABLED_COMPONENTS);
            for (ComponentInfo[] group : new ComponentInfo[][]{info.services, info.receivers, info.providers}) {
                if (group != null) {
                    Collections.addAll(components, group);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LOG.log(android.util.Log.WARN, "App '%s' is not found in PackageManager", new Object[]{context.getPackageName()});
        }
        return components;
    }

    public void setEnabledSetting(List<ComponentInfo> components, int state) {
        for (ComponentInfo info : components) {
            packageManager.setComponentEnabledSetting(new ComponentName(info.packageName, info.name), state, PackageManager.DONT_KILL_APP);
        }
    }
}
