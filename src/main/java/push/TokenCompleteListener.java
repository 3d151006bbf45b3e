package push;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Keeps the push token, once fetched, in the engine's store under "FCMToken" for the game.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    public static final TokenCompleteListener INSTANCE = new TokenCompleteListener();

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            Cocos2dxHelper.setStringForKey("FCMToken", task.getResult());
            Log.d("FirebaseMsgService", "token: " + task.getResult());
        } else {
            Log.w("FirebaseMsgService", "Fetching FCM registration token failed", task.getException());
        }
    }
}
