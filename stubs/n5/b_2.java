// Stand-in for Kotlin's Intrinsics.checkNotNullParameter under a shrunk name.
package n5;

public final class b_2 {
    public static void j(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
