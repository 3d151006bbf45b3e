// Stand-in for the Adjust SDK's attribution (never sent here: there is no server).
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerName, network, campaign;

    @Override
    public String toString() {
        return "AdjustAttribution{trackerName=" + trackerName + ", network=" + network + ", campaign=" + campaign + "}";
    }
}
