// Stand-in for the FirebaseApp that Firebase Performance's DI component is given.
package appcore;

public class AppInstance {
}
