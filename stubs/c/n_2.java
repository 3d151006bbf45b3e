// Stand-in for Play Billing's purchases-query timeout.
package c;

import com.google.android.gms.internal.play_billing.zzu;

public final class n_2 implements Runnable {
    private final i_2 listener;

    public n_2(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(u_2.k, zzu.zzl());
    }
}
