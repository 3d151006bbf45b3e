// Stand-in for Play Billing's SkuDetailsResponseListener.
package c;

import com.android.billingclient.api.c_2;

import java.util.List;

public interface g_2 {
    void a(d_2 result, List<c_2> list);
}
