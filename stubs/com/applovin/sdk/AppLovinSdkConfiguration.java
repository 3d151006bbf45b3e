// Stand-in for the AppLovin SDK's init result.
package com.applovin.sdk;

/**
 * Holds only the mediation provider in this stub; in the AppLovin SDK this is an interface with
 * other getters.
 */
public class AppLovinSdkConfiguration {
    public final String mediationProvider;

    public AppLovinSdkConfiguration(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    @Override
    public String toString() {
        return "AppLovinSdkConfiguration{mediationProvider=" + mediationProvider + "}";
    }
}
