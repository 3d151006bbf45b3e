// Stand-in for the Chartboost SDK's AdCallback.
package com.chartboost.sdk.callbacks;

public interface AdCallback {
}
