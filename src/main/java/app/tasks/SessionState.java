package app.tasks;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stored state of the analytics session (app.shared.TaggedWrapper's session start): time of the
 * last activity, session id, whether a new session must start and the stored referrer.
 */
public class SessionState {
    /** Inactivity after which a session ends: 30 minutes, analytics' default session timeout. */
    public static final long DEFAULT_TIMEOUT_MILLIS = 30L * 60L * 1000L;

    public final AtomicLong lastActive = new AtomicLong(0L);
    public final AtomicLong sessionId = new AtomicLong(0L);
    public final AtomicBoolean pendingStart = new AtomicBoolean(false);
    public final AtomicReference<String> referrer = new AtomicReference<>(null);
    public long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;

    /** True when more than the timeout has passed between the last activity and {@code now}. */
    public boolean hasTimedOut(long now) {
        return now - lastActive.get() > timeoutMillis;
    }
}
