// Stand-in for the Facebook SDK's CallbackManager: hands activity results to registered callbacks.
package fbcommon;

import android.content.Intent;

public interface ResultCallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
