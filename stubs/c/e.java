// Stand-in for Play Billing's ConsumeParams.
package c;

public final class e {
    public String a; // purchase token
}
