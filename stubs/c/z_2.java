// Stand-in for Play Billing's purchases-updated receiver. Nothing here sends store broadcasts, and a broadcast
// never creates a purchase, so it only logs.
package c;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.play_billing.zzb;

public final class z_2 extends BroadcastReceiver {
    public boolean c_4; // registered
    public final a0_2 d;

    z_2(a0_2 owner) {
        d = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        zzb.zzo("BillingBroadcastManager", "onReceive ignored " + intent);
    }
}
