// Stand-in for the AppLovin SDK's bundled ExoPlayer DRM session events (shrunk names); events are logged.
package com.applovin.exoplayer2.d;

import android.util.Log;

public interface g_2 {
    class a_2 {
        public static void a(a_2 d, g_2 listener, Exception error) {
            Log.d("a_2", "a " + d + " " + listener + " " + error);
        }
    }
}
