package fb;

import android.os.Handler;
import android.os.Looper;

import com.calmenex.facebook.FBManager;
import com.facebook.AccessToken;

import fbcommon.ResultCallbackManager;

import org.cocos2dx.lib.Cocos2dxHelper;

import social.SocialListener;

import plugin.AppCallback;

/** Facebook state shared between FBManager's native entry points and the UI thread. */
public class FBHandler {
    public static FBHandler instance;

    public ResultCallbackManager callbackManager;
    public SocialListener listener;
    public String recipients;
    public String title;
    public String data;
    public String description;
    public String imageUrl;
    public String link;
    // Messages from FBManager (any thread) are handled on the main thread by the listener.
    public final Handler messageHandler = new Handler(Looper.getMainLooper(),
            msg -> listener != null && listener.handleMessage(msg));

    public static synchronized FBHandler getInstance() {
        if (instance == null) {
            instance = new FBHandler();
        }
        return instance;
    }

    public void handleAccessToken(AccessToken token) {
        FBManager.nativeInsertInfo("token", token.e_3);
        FBManager.nativeInsertInfo("id", token.i);
        Cocos2dxHelper.runOnGLThread(AppCallback.LOGIN_SUCCESS);
    }
}
