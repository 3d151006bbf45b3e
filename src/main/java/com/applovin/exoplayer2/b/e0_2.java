/*
 * Packs a decoder-initialized report, made of a decoder name and two long values, into a Runnable
 * so it can be delivered later. The constructor chosen by dispatcher type fixes the tag in a.
 * run() casts b back to that type and passes c, d and e on unchanged and in that order.
 */
package com.applovin.exoplayer2.b;

/**
 * Runnable that reports a finished decoder initialization to one of several dispatchers, selected by {@code a}.
 */
public final class e0_2 implements Runnable {
    /**
     * Set only by the constructors, to 0 through 3. It must match the dispatcher stored in b, or
     * the cast in run() fails.
     */
    public final int a;
    public final Object b;
    public final String c;
    /**
     * d and e reach the target exactly as given, with no conversion of units.
     */
    public final long d;
    public final long e;

    @Override
    public final void run() {
        switch (a) {
            // Tags 0 and 1 call a static method of the dispatcher's class, with the dispatcher as
            // first argument.
            case 0:
                g_2.a_2.j((g_2.a_2) b, c, d, e);
                return;
            case 1:
                com.applovin.exoplayer2.m.n_2.a_2.e((com.applovin.exoplayer2.m.n_2.a_2) b, c, d, e);
                return;
            // Tags 2 and 3 call the listener held in dispatcher.b directly instead.
            case 2:
                com.google.android.exoplayer2.audio.c_2.a_2 audioDispatcher = (com.google.android.exoplayer2.audio.c_2.a_2) b;
                String audioDecoderName = c;
                long audioInitializedTimestampMs = d;
                long audioInitializationDurationMs = e;
                com.google.android.exoplayer2.audio.c_2 audioListener = audioDispatcher.b;
                audioListener.onAudioDecoderInitialized(audioDecoderName, audioInitializedTimestampMs, audioInitializationDurationMs);
                return;
            // Among the constructors below, only the video one, writing 3, reaches this branch.
            default:
                com.google.android.exoplayer2.video.d_2.a_2 videoDispatcher = (com.google.android.exoplayer2.video.d_2.a_2) b;
                String videoDecoderName = c;
                long videoInitializedTimestampMs = d;
                long videoInitializationDurationMs = e;
                com.google.android.exoplayer2.video.d_2 videoListener = videoDispatcher.b;
                videoListener.onVideoDecoderInitialized(videoDecoderName, videoInitializedTimestampMs, videoInitializationDurationMs);
                return;
        }
    }

    public e0_2(g_2.a_2 dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.a = 0;
        this.b = dispatcher;
        this.c = decoderName;
        this.d = initializedTimestampMs;
        this.e = initializationDurationMs;
    }

    public e0_2(com.applovin.exoplayer2.m.n_2.a_2 dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.a = 1;
        this.b = dispatcher;
        this.c = decoderName;
        this.d = initializedTimestampMs;
        this.e = initializationDurationMs;
    }

    public e0_2(com.google.android.exoplayer2.audio.c_2.a_2 dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.a = 2;
        this.b = dispatcher;
        this.c = decoderName;
        this.d = initializedTimestampMs;
        this.e = initializationDurationMs;
    }

    public e0_2(com.google.android.exoplayer2.video.d_2.a_2 dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.a = 3;
        this.b = dispatcher;
        this.c = decoderName;
        this.d = initializedTimestampMs;
        this.e = initializationDurationMs;
    }
}
