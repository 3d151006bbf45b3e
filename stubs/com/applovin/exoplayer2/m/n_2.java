// Stand-in for the AppLovin SDK's bundled ExoPlayer video renderer events (shrunk names); events are logged.
package com.applovin.exoplayer2.m;

import android.util.Log;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public interface n_2 {
    class a_2 {
        public static void i(a_2 d, v_2 format, h_2 evaluation) {
            Log.d("a_2", "i " + d + " " + format + " " + evaluation);
        }

        public static void e(a_2 d, String name, long initializedMs, long durationMs) {
            Log.d("a_2", "e " + d + " " + name + " " + initializedMs + " " + durationMs);
        }
    }
}
