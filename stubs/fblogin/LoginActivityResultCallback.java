// Stand-in for the Facebook SDK's login result callback: the manager reads the result for a FacebookCallback.
package fblogin;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;

import fbinternal.ResultCallbackManagerImpl;

public class LoginActivityResultCallback implements ResultCallbackManagerImpl.Callback {
    private final LoginManager manager;
    private final FacebookCallback<AccessToken> callback;

    public LoginActivityResultCallback(LoginManager manager, FacebookCallback<AccessToken> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return manager.f(resultCode, data, callback);
    }
}
