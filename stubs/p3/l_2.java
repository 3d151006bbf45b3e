// Stand-in for Play Core's Task: a result that arrives later; listeners run on their executors.
package p3;

import java.util.ArrayList;
import java.util.List;

public class l_2<T> {
    public final Q b = new Q();
    private final List<e<T>> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public final class Q {
        public void a(e<T> listener) {
            synchronized (l_2.this) {
                waiting.add(listener);
            }
        }
    }

    /** Completes the task (once) and delivers it. */
    public void a(T value, Exception ex) {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            result = value;
            error = ex;
        }
        c();
    }

    /** Hands a completed task to each waiting listener once. */
    public void c() {
        List<e<T>> run;
        synchronized (this) {
            if (!done) {
                return;
            }
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (e<T> listener : run) {
            listener.a(this);
        }
    }

    public synchronized Exception d() {
        return error;
    }

    public synchronized T e() {
        return result;
    }

    public synchronized boolean f() {
        return done && error == null;
    }
}
