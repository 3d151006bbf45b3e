// Stand-in for Play Billing's connection to the Play Store's billing service.
package c;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.zzb;

public final class t_2 implements ServiceConnection {
    private final a_2 client;
    private final c_2 listener;

    public t_2(a_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        zzb.zzn("BillingClient", "Billing service connected " + name);
        client.a = 2;
        listener.a(u_2.g);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Unlike Play Billing, which also calls the state listener's onBillingServiceDisconnected,
        // this only marks the client disconnected.
        zzb.zzo("BillingClient", "Billing service disconnected " + name);
        client.a = 0;
    }
}
