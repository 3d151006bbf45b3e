// Stand-in for the S SDK's worker: one background thread with a Handler.
package com.welvarix.ssdk;

import android.os.Handler;
import android.os.HandlerThread;

public final class u_2 {
    private static u_2 instance;
    private final Handler handler;

    private u_2() {
        HandlerThread thread = new HandlerThread("ssdk-worker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized u_2 a() {
        if (instance == null) instance = new u_2();
        return instance;
    }

    public Handler b() {
        return handler;
    }
}
