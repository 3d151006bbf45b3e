// Stand-in for the AppLovin SDK's consent flow prompt (shrunk name).
package com.applovin.impl.privacy.a;

public class e {
}
