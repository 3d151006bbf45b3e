// An outline of the app's own code: joins two strings.
package androidx.appcompat.view;

public final class a_2 {
    private a_2() {}

    public static String a(String a, String b) {
        return a + b;
    }
}
