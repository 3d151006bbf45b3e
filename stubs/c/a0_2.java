// Stand-in for Play Billing's broadcast manager holder (context and purchases-updated receiver).
package c;

import android.content.Context;

public final class a0_2 {
    public final Context a;
    public final z_2 b = new z_2(this);

    public a0_2(Context context) {
        a = context;
    }
}
