// Stand-in for Play Core's missing-splits state: whether this install needs splits it lacks, computed once.
package splits;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitsState {
    public static final AtomicReference<Boolean> splitsRequired = new AtomicReference<>();
}
