// Stand-in for Play Billing's BillingResult constants.
package c;

public final class u_2 {
    public static final d_2 b = new d_2(3, "Billing service unavailable on device.");
    public static final d_2 c = new d_2(5, "Client is already in the process of connecting to billing service.");
    public static final d_2 d = new d_2(5, "Invalid product type.");
    public static final d_2 g = new d_2(0, "");
    public static final d_2 h = new d_2(-1, "Service connection is disconnected.");
    public static final d_2 i = new d_2(1, "User canceled.");
    public static final d_2 j = new d_2(8, "Item is not owned by the user.");
    public static final d_2 k = new d_2(-3, "Timeout communicating with service.");
}
