// Stand-in for Play Core's on-complete listener entry (listener + its executor).
package p3;

import java.util.concurrent.Executor;

public final class e<T> {
    private final Executor executor;
    private final a_2 listener;

    public e(Executor executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(l_2<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
