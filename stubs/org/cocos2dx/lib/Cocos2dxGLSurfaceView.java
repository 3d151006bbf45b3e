// Stand-in for the Cocos2d-x engine's GL view: no renderer here, so queued events run on the GL stand-in thread,
// the main looper.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static Cocos2dxGLSurfaceView instance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    @Override
    public void queueEvent(Runnable runnable) {
        Cocos2dxHelper.runOnGLThread(runnable);
    }
}
