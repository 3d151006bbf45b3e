// Stand-in for Firebase's task lambda group (shrunk name): hands a finished task's outcome to a TaskCompletionSource.
package j4;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public final class n0_2 implements Continuation<Object, Void> {
    private final TaskCompletionSource<Object> a;

    // type: which lambda of the group; d0_2 uses only 2 (forward the outcome).
    public n0_2(TaskCompletionSource<Object> tcs, int type) {
        a = tcs;
    }

    @Override
    public Void then(Task<Object> task) {
        if (task.isSuccessful()) {
            a.trySetResult(task.getResult());
        } else {
            Exception e = task.getException();
            a.trySetException(e != null ? e : new CancellationException("task cancelled"));
        }
        return null;
    }
}
