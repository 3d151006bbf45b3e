// Stand-in for Play Billing's PurchasesResponseListener.
package c;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
    void a(d_2 result, List<Purchase> list);
}
