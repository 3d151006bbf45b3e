// Stand-in for the AppLovin SDK's network request (shrunk name).
package com.applovin.impl.sdk.network;

public class h_2 {
}
