// Stand-in for Retrofit's built-in converters: a String body is handed over as is, a Void body as null.
package retrofit2;

import java.lang.reflect.Type;

public class a_2 {
    /** Whether this converter turns a response body into {@code type}. */
    public boolean handles(Type type) {
        return type == String.class || type == Void.class;
    }

    public Object convert(Type type, String body) {
        return type == Void.class ? null : body;
    }
}
