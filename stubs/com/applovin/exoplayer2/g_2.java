// Stand-in for the AppLovin SDK's bundled ExoPlayer Bundleable (shrunk name).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2<T> {
        T fromBundle(Bundle bundle);
    }
}
