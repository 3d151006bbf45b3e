/*
 * Holds four int audio settings as an immutable value and builds it through a nested builder. The
 * builder's defaults are usage 1 and capture policy 1, with content type and flags 0. A value can
 * be restored from a Bundle keyed by field index. The platform AudioAttributes is made on first
 * request and cached in jI, which equality and hashing ignore.
 */
package com.applovin.exoplayer2.b;

import android.media.AudioAttributes;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.applovin.exoplayer2.l.ai;

public final class d_2 implements com.applovin.exoplayer2.g_2 {
    /**
     * Default instance: content type 0, flags 0, usage 1, capture policy 1.
     */
    public static final d_2 jD = new d_2.a_2().dB();
    public static final com.applovin.exoplayer2.g_2.a_2<d_2> br = com.applovin.exoplayer2.a.p_2.f;

    /**
     * Lazily built cache that stays null until dA() first runs.
     */
    @Nullable
    private AudioAttributes jI;
    public final int jH;
    public final int jE;
    public final int jF;
    public final int jG;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || d_2.class != obj.getClass()) {
            return false;
        }
        d_2 other = (d_2) obj;
        return this.jE == other.jE && this.jF == other.jF && this.jG == other.jG && this.jH == other.jH;
    }

    @Override
    public int hashCode() {
        // With the defaults (0, 0, 1, 1) this gives (((527+0)*31+0)*31+1)*31+1 = 15699889.
        return ((((((527 + this.jE) * 31) + this.jF) * 31) + this.jG) * 31) + this.jH;
    }

    private d_2(int contentType, int flags, int usage, int allowedCapturePolicy) {
        this.jE = contentType;
        this.jF = flags;
        this.jG = usage;
        this.jH = allowedCapturePolicy;
    }

    @RequiresApi(21)
    public AudioAttributes dA() {
        // Built once and reused, so later calls return the same object.
        if (this.jI == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.jE).setFlags(this.jF).setUsage(this.jG);
            // setAllowedCapturePolicy is a platform method from API level 29. When this check
            // fails, jH does not reach the built attributes.
            if (ai.acV >= 29) {
                builder.setAllowedCapturePolicy(this.jH);
            }
            this.jI = builder.build();
        }
        return this.jI;
    }

    public static final class a_2 {
        private int jH = 1;
        private int jE = 0;
        private int jF = 0;
        private int jG = 1;

        public a_2 ar(int contentType) {
            this.jE = contentType;
            return this;
        }

        public a_2 as(int flags) {
            this.jF = flags;
            return this;
        }

        public a_2 at(int usage) {
            this.jG = usage;
            return this;
        }

        public a_2 au(int allowedCapturePolicy) {
            this.jH = allowedCapturePolicy;
            return this;
        }

        public d_2 dB() {
            return new d_2(this.jE, this.jF, this.jG, this.jH);
        }
    }

    // Bundle keys are the field indices written in base 36.
    private static String t(int field) {
        return Integer.toString(field, 36);
    }

    public static d_2 a(Bundle bundle) {
        return t(bundle);
    }

    private static d_2 t(Bundle bundle) {
        a_2 builder = new a_2();
        // Each missing key leaves the builder default. A bundle holding only key "2" = 5 yields
        // usage 5, with content type 0, flags 0 and capture policy 1.
        if (bundle.containsKey(t(0))) {
            builder.ar(bundle.getInt(t(0)));
        }
        if (bundle.containsKey(t(1))) {
            builder.as(bundle.getInt(t(1)));
        }
        if (bundle.containsKey(t(2))) {
            builder.at(bundle.getInt(t(2)));
        }
        if (bundle.containsKey(t(3))) {
            builder.au(bundle.getInt(t(3)));
        }
        return builder.dB();
    }
}
