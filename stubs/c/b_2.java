// Stand-in for Play Billing's BillingClient type.
package c;

public interface b_2 {
}
