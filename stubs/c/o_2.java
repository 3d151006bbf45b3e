// Stand-in for Play Billing's consume timeout.
package c;

import billing.ConsumptionListener;

public final class o_2 implements Runnable {
    private final ConsumptionListener listener;
    private final e params;

    public o_2(ConsumptionListener listener, e params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.onConsumeFinished(u_2.k, params.a);
    }
}
