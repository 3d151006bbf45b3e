package tools;

/**
 * The advertising id, filled by the background fetch that JNIBridge.prepareAdsID starts.
 */
public final class DeviceIds {
    public static volatile boolean ready;
    public static volatile String adsId;
}
