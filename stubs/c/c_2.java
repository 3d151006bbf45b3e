// Stand-in for Play Billing's BillingClientStateListener.
package c;

public interface c_2 {
    void a(d_2 result);
}
