// Stand-in for AppLovin MAX's reward.
package com.applovin.mediation;

/**
 * Public fields in this stub, unlike AppLovin MAX, where MaxReward is an interface read through
 * getLabel and getAmount.
 */
public class MaxReward {
    public final String label;
    public final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "MaxReward{label=" + label + ", amount=" + amount + "}";
    }
}
