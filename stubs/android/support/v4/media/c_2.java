// Stand-in for an R8 outline the app was shrunk with: logs two concatenated strings.
package android.support.v4.media;

public final class c_2 {
    private c_2() {}

    public static void a(String a, String b, String tag) {
        android.util.Log.d(tag, a + b);
    }
}
