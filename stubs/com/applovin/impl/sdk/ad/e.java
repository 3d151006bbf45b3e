// Stand-in for the AppLovin SDK's ad (shrunk name).
package com.applovin.impl.sdk.ad;

public class e {
}
