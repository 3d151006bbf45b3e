// Stand-in for AppLovin MAX's ad description (a test builds one to drive PluginAppLovin).
package com.applovin.mediation;

/**
 * A plain class built by hand in this stub; in AppLovin MAX, MaxAd is an interface the SDK
 * supplies.
 */
public class MaxAd {
    private final String adUnitId, networkName, placement, networkPlacement;
    private final double revenue;

    public MaxAd(String adUnitId, String networkName, String placement, String networkPlacement, double revenue) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.placement = placement;
        this.networkPlacement = networkPlacement;
        this.revenue = revenue;
    }

    public String getAdUnitId() { return adUnitId; }
    public String getNetworkName() { return networkName; }
    public String getPlacement() { return placement; }
    public String getNetworkPlacement() { return networkPlacement; }
    public double getRevenue() { return revenue; }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", networkName=" + networkName + ", placement=" + placement
                + ", networkPlacement=" + networkPlacement + ", revenue=" + revenue + "}";
    }
}
