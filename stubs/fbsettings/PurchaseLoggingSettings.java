// Stand-in for the Facebook SDK's in-app purchase auto-logging settings (auto-logging off).
package fbsettings;

public final class PurchaseLoggingSettings {

    public static boolean isAutoLoggingEnabled() {
        return false;
    }
}
