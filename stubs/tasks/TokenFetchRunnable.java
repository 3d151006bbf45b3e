// Stand-in for Firebase Messaging's token fetch job: completes the task with the messaging token.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public class TokenFetchRunnable implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<String> tcs;

    public TokenFetchRunnable(FirebaseMessaging messaging, TaskCompletionSource<String> tcs) {
        this.messaging = messaging;
        this.tcs = tcs;
    }

    @Override
    public void run() {
        try {
            tcs.setResult(messaging.blockingGetToken());
        } catch (Exception e) {
            tcs.setException(e);
        }
    }
}
