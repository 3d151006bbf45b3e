// Stand-in for Firebase Performance's ConfigResolver (its settings), one per process.
package resolver;

public final class SettingsResolver {
    private static final SettingsResolver INSTANCE = new SettingsResolver();

    private SettingsResolver() {}

    public static SettingsResolver instance() {
        return INSTANCE;
    }
}
