// Stand-in for the AppLovin SDK's mediation adapter settings (shrunk name).
package com.applovin.impl.mediation.b;

public class h_2 {
}
