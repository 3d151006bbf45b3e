// Stand-in for kotlin.io's closeFinally under another name.
package streams;

import java.io.Closeable;

public final class CloseableUtil {
    private CloseableUtil() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
