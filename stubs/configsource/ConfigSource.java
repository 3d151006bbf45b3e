// Stand-in for the configuration source (Firebase installations) handed to Firebase Performance's DI component.
package configsource;

public class ConfigSource {
}
