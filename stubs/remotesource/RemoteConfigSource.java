// Stand-in for Firebase Remote Config's component as Firebase Performance's DI component sees it.
package remotesource;

public class RemoteConfigSource {
}
