package mivatia.ai.ui.home;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.ArrayDeque;
import app.util.MultiRoleHandler;

/**
 * Process-wide launch flag plus a shared timestamp store guarded by its own lock.
 */
public abstract class ChatGuard {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /** True while a reply is being generated; a reset or a new send waits until it is cleared. */
    public static final AtomicBoolean isGenerating = new AtomicBoolean(false);
    public static final MultiRoleHandler timestamps = new MultiRoleHandler(26);

    public static void markLaunched() {
        // The flag is set before the time is recorded, so a reader can see started true before a
        // timestamp exists.
        started.set(true);
        MultiRoleHandler multiRoleHandler = timestamps;
        synchronized (multiRoleHandler) {
            // Record the launch time in the shared timestamp store.
            ((ArrayDeque) multiRoleHandler.target).addLast(System.currentTimeMillis());
        }
    }
}
