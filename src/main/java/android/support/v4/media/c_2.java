// An outline of the app's own code: logs two concatenated strings.
package android.support.v4.media;

public final class c_2 {
    private c_2() {}

    public static void a(String a, String b, String tag) {
        android.util.Log.d(tag, a + b);
    }
}
