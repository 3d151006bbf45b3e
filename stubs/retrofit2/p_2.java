// Stand-in for Retrofit's Platform (Android): callbacks on the main thread, no extra converters.
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class p_2 {
    public static final p_2 a = new p_2();

    public Executor b() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }

    /** The call adapters: the one default adapter, which delivers callbacks on {@code callbackExecutor}. */
    public List<Object> a(Executor callbackExecutor) {
        return Collections.singletonList(callbackExecutor);
    }

    public List<a_2> c() {
        return Collections.emptyList();
    }

    public int d() {
        return c().size();
    }

    public boolean f(Method method) {
        return method.isDefault();
    }
}
