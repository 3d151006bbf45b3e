// Stand-in for the S SDK's settings: the collection type it was started with.
package com.welvarix.ssdk;

public final class j_2 {
    public static int a;

    private j_2() {}
}
