// Stand-in for the Cocos2d-x engine's activity: loads the game's native library, hands itself to the helper and
// shows the engine's view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

public abstract class Cocos2dxActivity extends Activity {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public void setEnableVirtualButton(boolean value) {
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads a fixed library name; the real activity reads it from the manifest's
        // android.app.lib_name metadata.
        System.loadLibrary("cocos2dcpp");
        sContext = this;
        Cocos2dxHelper.activity = this;
        setContentView(onCreateView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (PreferenceManager.OnActivityResultListener listener : Cocos2dxHelper.onActivityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
