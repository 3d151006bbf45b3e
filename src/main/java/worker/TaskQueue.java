package worker;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background worker thread; tasks run in the order they were posted.
 */
public final class TaskQueue {
    public static final TaskQueue instance = new TaskQueue();
    public final HandlerThread thread = new HandlerThread("task-queue");
    private final Handler handler;

    private TaskQueue() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
