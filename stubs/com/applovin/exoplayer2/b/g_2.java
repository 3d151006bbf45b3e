// Stand-in for the AppLovin SDK's bundled ExoPlayer audio renderer events (shrunk names); events are logged.
package com.applovin.exoplayer2.b;

import android.util.Log;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public interface g_2 {
    class a_2 {
        public static void h(a_2 d, v_2 format, h_2 evaluation) {
            Log.d("a_2", "h " + d + " " + format + " " + evaluation);
        }

        public static void j(a_2 d, String name, long initializedMs, long durationMs) {
            Log.d("a_2", "j " + d + " " + name + " " + initializedMs + " " + durationMs);
        }
    }
}
