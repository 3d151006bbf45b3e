// Stand-in for the Facebook SDK's sdkInitialize entry point (logs).
package sdk;

import android.content.Context;
import android.util.Log;

public final class SdkLoader {
    public static void initialize(Context context) {
        Log.d("SdkLoader", "initialize " + context);
    }
}
