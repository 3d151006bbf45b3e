// Stand-in for Guava's ImmutableList (shrunk name): its builder hands out an unmodifiable copy.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class r_2 {
    public static class a_2<E> extends ArrayList<E> {
        public List<E> e() {
            return Collections.unmodifiableList(new ArrayList<>(this));
        }
    }
}
