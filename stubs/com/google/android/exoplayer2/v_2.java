// Stand-in for ExoPlayer's media source list (shrunk name) and its forwarding event listener.
package com.google.android.exoplayer2;

public class v_2 {
    public final u_2.a_2 h;

    public v_2(u_2.a_2 collector) {
        h = collector;
    }

    public static class a_2 {
        public final v_2 this$0;

        public a_2(v_2 owner) {
            this$0 = owner;
        }
    }
}
