// Stand-in for Play Billing's PurchasesUpdatedListener.
package c;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface j_2 {
    void onPurchasesUpdated(d_2 result, List<Purchase> list);
}
