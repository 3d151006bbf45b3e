// Stand-in for the Facebook SDK's LoginConfiguration (permissions, nonce, mode).
package fblogin;

import java.util.List;

public class LoginConfig {
    public final List<String> permissions;
    public final String nonce;
    public final int mode;

    public LoginConfig(List<String> permissions, String nonce, int mode) {
        this.permissions = permissions;
        this.nonce = nonce;
        this.mode = mode;
    }
}
