// Stand-in for the Chartboost SDK's Ad.
package com.chartboost.sdk.ads;

public interface Ad {
}
