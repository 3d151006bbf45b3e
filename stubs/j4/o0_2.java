// Stand-in for Firebase's shared executors (shrunk name).
package j4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class o0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
