// Stand-in for Retrofit's service proxy handler: each interface method call becomes an ApiCall.
package retrofit2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class t_2 implements InvocationHandler {
    public final u_2 a;
    public final Class<?> b;

    public t_2(u_2 retrofit, Class<?> service) {
        a = retrofit;
        b = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        return a.b(method).invoke(args == null ? new Object[0] : args);
    }
}
