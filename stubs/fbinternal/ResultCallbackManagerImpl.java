// Stand-in for the Facebook SDK's CallbackManagerImpl: callbacks by request code, plus static ones.
package fbinternal;

import android.content.Intent;
import android.util.Log;

import fbcommon.ResultCallbackManager;

import java.util.HashMap;
import java.util.Map;

public class ResultCallbackManagerImpl implements ResultCallbackManager {
    private static final Map<Integer, Callback> staticCallbacks = new HashMap<>();
    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public enum RequestCode {
        Login, GameRequest, AppInvite, Share;

        /**
         * The Facebook SDK's enum has more entries, so codes differ: GameRequest is 0xface + 4
         * there but 0xface + 1 here.
         */
        public int toRequestCode() {
            return 0xface + ordinal();
        }
    }

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    /** The registered callback for the code, else the static one; false when neither exists. */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("ResultCallbackManager", "onActivityResult " + requestCode + " " + resultCode + " " + data);
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            synchronized (staticCallbacks) {
                callback = staticCallbacks.get(requestCode);
            }
        }
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    public static final class Companion {
        public static void registerStaticCallback(int requestCode, Callback callback) {
            synchronized (staticCallbacks) {
                staticCallbacks.putIfAbsent(requestCode, callback);
            }
        }
    }
}
