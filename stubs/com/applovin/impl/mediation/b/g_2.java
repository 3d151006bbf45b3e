// Stand-in for the AppLovin SDK's mediation adapter wrapper (shrunk name) and its callback type.
package com.applovin.impl.mediation.b;

public interface g_2 {
    interface a_2 {
    }
}
