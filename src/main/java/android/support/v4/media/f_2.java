// An outline of the app's own code: a StringBuilder started with a string.
package android.support.v4.media;

public final class f_2 {
    private f_2() {}

    public static StringBuilder a(String s) {
        return new StringBuilder().append(s);
    }
}
