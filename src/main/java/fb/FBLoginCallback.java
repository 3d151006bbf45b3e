package fb;

import com.calmenex.facebook.FBManager;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/** Login result: a token goes to the game, a cancel or error is reported as a failed login. */
public class FBLoginCallback implements FacebookCallback<AccessToken> {
    private final FBHandler handler;

    public FBLoginCallback(FBHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(AccessToken token) {
        handler.handleAccessToken(token);
    }

    @Override
    public void onCancel() {
        FBManager.nativeLoginFailed("cancel");
    }

    @Override
    public void onError(FacebookException error) {
        FBManager.nativeLoginFailed(error.getMessage());
    }
}
