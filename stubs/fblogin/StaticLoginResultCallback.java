// Stand-in for the Facebook SDK's static login result callback (no FacebookCallback behind it).
package fblogin;

import android.content.Intent;

import com.facebook.login.LoginManager;

import fbinternal.ResultCallbackManagerImpl;

public class StaticLoginResultCallback implements ResultCallbackManagerImpl.Callback {
    private final LoginManager manager;

    public StaticLoginResultCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return manager.f(resultCode, data, null);
    }
}
