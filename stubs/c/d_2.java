// Stand-in for Play Billing's BillingResult.
package c;

public final class d_2 {
    public final int a; // response code
    public final String b; // debug message

    public d_2(int code, String message) {
        a = code;
        b = message;
    }
}
