// Stand-in for Firebase Performance's RemoteConfigManager, one per process.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {}

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
