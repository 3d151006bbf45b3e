package tools;

/**
 * The last network type JNIBridge.initNetwork found: 0 none, 1 Wi-Fi or other, 2 mobile.
 */
public final class NetworkState {
    public static int currentType;
}
