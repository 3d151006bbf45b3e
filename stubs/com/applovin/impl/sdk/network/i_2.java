// Stand-in for the AppLovin SDK's postback request (shrunk name).
package com.applovin.impl.sdk.network;

public class i_2 {
}
