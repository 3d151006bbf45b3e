// Stand-in for Retrofit's Response: the HTTP code and the converted body (null unless the code is 2xx).
package retrofit2;

public final class s_2<T> {
    public final int a;
    public final T b;

    public s_2(int code, T body) {
        a = code;
        b = body;
    }
}
