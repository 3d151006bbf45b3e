// Stand-in for the AppLovin SDK's bundled ExoPlayer media source events (shrunk names); events are logged.
package com.applovin.exoplayer2.h;

import android.util.Log;

public interface q_2 {
    class a_2 {
        public static void c(a_2 d, q_2 listener, m_2 loadData) {
            Log.d("a_2", "c " + d + " " + listener + " " + loadData);
        }
    }
}
