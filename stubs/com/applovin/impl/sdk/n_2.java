// Stand-in for the AppLovin SDK's core instance (shrunk name).
package com.applovin.impl.sdk;

public class n_2 {
}
