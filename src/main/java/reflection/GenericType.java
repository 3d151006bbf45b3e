package reflection;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures the type argument of an anonymous or named subclass, e.g. {@code new GenericType<List<Integer>>() {}.type}.
 */
public abstract class GenericType<T> {
    public final Type type;

    protected GenericType() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
