// Stand-in for the session/transport component handed to Firebase Performance's DI component.
package sessioncomponent;

public class SessionComponent {
}
