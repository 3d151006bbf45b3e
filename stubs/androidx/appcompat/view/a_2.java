// Stand-in for an R8 outline the app was shrunk with: joins two strings.
package androidx.appcompat.view;

public final class a_2 {
    private a_2() {}

    public static String a(String a, String b) {
        return a + b;
    }
}
