// Stand-in for Play Billing's store call: a purchases query or a consume, answered from the client's owned list.
package c;

import billing.ConsumptionListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class p_2 implements Callable<Void> {
    private final a_2 client;
    private final String type;
    private final i_2 query;
    private final e consume;
    private final ConsumptionListener consumed;

    public p_2(a_2 client, String type, i_2 listener) {
        this(client, type, listener, null, null);
    }

    public p_2(a_2 client, e params, ConsumptionListener listener) {
        this(client, null, null, params, listener);
    }

    private p_2(a_2 client, String type, i_2 query, e consume, ConsumptionListener consumed) {
        this.client = client;
        this.type = type;
        this.query = query;
        this.consume = consume;
        this.consumed = consumed;
    }

    @Override
    public Void call() {
        if (consume == null) {
            List<Purchase> list = new ArrayList<>();
            if ("inapp".equals(type)) { // the store has no subscriptions
                synchronized (a_2.owned) {
                    list.addAll(a_2.owned);
                }
            }
            client.b().post(() -> query.a(u_2.g, list));
        } else {
            boolean had;
            // Unlike Play Billing, which consumes through the store service, this only drops the
            // owned purchases whose token matches and reports ITEM_NOT_OWNED when none match.
            synchronized (a_2.owned) {
                had = a_2.owned.removeIf(p -> p.a().equals(consume.a));
            }
            d_2 result = had ? u_2.g : u_2.j;
            client.b().post(() -> consumed.onConsumeFinished(result, consume.a));
        }
        return null;
    }
}
