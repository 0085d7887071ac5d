package common;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Process-wide source of the ids that tie an interstitial's broadcasts to the ad that showed it.
 * Callers take the current value and advance it with compareAndSet, wrapping back to 1.
 */
public final class BroadcastIdCounter {

    public static final AtomicLong counter = new AtomicLong(1L);

    private BroadcastIdCounter() {
    }
}
