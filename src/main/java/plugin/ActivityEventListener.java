package plugin;

import android.app.Activity;
import android.content.Intent;

/**
 * The lifecycle calls AppActivity forwards to every registered plugin; each defaults to nothing.
 */
public interface ActivityEventListener {
    default void onCreate(Activity activity) {}

    default void onStart(Activity activity) {}

    default void onRestart(Activity activity) {}

    default void onResume(Activity activity) {}

    default void onPause(Activity activity) {}

    default void onStop(Activity activity) {}

    default void onDestroy(Activity activity) {}

    default void onBackPressed(Activity activity) {}

    default void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
