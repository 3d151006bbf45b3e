// Stand-in for Retrofit: runs @PostPath/@FormEncoded/@FormField interface methods as form POSTs to the base URL.
package retrofit2;

import apicall.ApiCall;
import apicall.ApiCallback;

import httpapi.FormField;
import httpapi.PostPath;

import httpclient.HttpClient;
import httpclient.WebUrl;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class u_2 {
    public final HttpClient a;
    public final WebUrl c; // base URL
    public final List<a_2> d; // converters, first that handles the type wins
    public final List<?> e; // call adapters
    public final Executor f; // callback executor
    /**
     * Stored but never read in this stub; Retrofit with validateEagerly parses every service
     * method as soon as the proxy is created.
     */
    public final boolean g; // validate eagerly
    private final Map<Method, ServiceMethod> cache = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public u_2(HttpClient client, WebUrl baseUrl, List converters, List callAdapters, Executor callbackExecutor,
               boolean validateEagerly) {
        a = client;
        c = baseUrl;
        d = converters;
        e = callAdapters;
        f = callbackExecutor;
        g = validateEagerly;
    }

    /** Parses (once) and returns the request that {@code method} describes. */
    public ServiceMethod b(Method method) {
        return cache.computeIfAbsent(method, ServiceMethod::new);
    }

    public final class ServiceMethod {
        public final String path;
        public final String[] fields;
        public final Type bodyType;
        private final a_2 converter;

        ServiceMethod(Method m) {
            path = m.getAnnotation(PostPath.class).value();
            Annotation[][] params = m.getParameterAnnotations();
            fields = new String[params.length];
            for (int i = 0; i < params.length; i++) {
                for (Annotation an : params[i]) {
                    if (an instanceof FormField field) fields[i] = field.value();
                }
            }
            bodyType = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
            // With no matching converter, get() throws NoSuchElementException; Retrofit throws
            // IllegalArgumentException naming the type.
            converter = d.stream().filter(cv -> cv.handles(bodyType)).findFirst().get();
        }

        public ApiCall<Object> invoke(Object[] args) {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < args.length; i++) {
                if (args[i] == null) continue; // a null field is left out
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(String.valueOf(args[i]), StandardCharsets.UTF_8));
            }
            WebUrl url = c.resolve(path);
            String body = form.toString();
            return new ApiCall<Object>() {
                private boolean executed;

                @Override
                public void enqueue(ApiCallback<Object> callback) {
                    synchronized (this) {
                        if (executed) throw new IllegalStateException("Already executed.");
                        executed = true;
                    }
                    ApiCall<Object> call = this;
                    // Each call gets its own new thread, whereas Retrofit runs enqueued calls on
                    // OkHttp's dispatcher pool.
                    new Thread(() -> {
                        s_2<Object> response;
                        try {
                            Map.Entry<Integer, String> reply = a.postForm(url, body);
                            int code = reply.getKey();
                            // A non-2xx reply keeps no error body, unlike Retrofit's
                            // Response.errorBody().
                            response = new s_2<>(code, code / 100 == 2 ? converter.convert(bodyType, reply.getValue()) : null);
                        } catch (IOException | RuntimeException e) { // a body that doesn't convert fails like I/O
                            f.execute(() -> callback.onFailure(call, e));
                            return;
                        }
                        f.execute(() -> callback.onResponse(call, response));
                    }, "ApiCall " + path).start();
                }
            };
        }
    }
}
