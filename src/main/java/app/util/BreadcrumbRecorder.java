package app.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the latest breadcrumbs of a session; BreadcrumbEvent tasks add them on the recorder's own
 * worker thread, so writers never block the caller.
 */
public class BreadcrumbRecorder {
    /** Most breadcrumbs kept; the oldest is dropped first. */
    public static final int MAX_ENTRIES = 64;

    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final ArrayDeque<Entry> entries = new ArrayDeque<>();

    /** One breadcrumb: milliseconds since the session started and its text. */
    public static final class Entry {
        public final long time;
        public final String message;

        Entry(long time, String message) {
            this.time = time;
            this.message = message;
        }
    }

    public synchronized void record(long time, String message) {
        if (entries.size() == MAX_ENTRIES) {
            entries.removeFirst();
        }
        entries.addLast(new Entry(time, message));
    }

    public synchronized List<Entry> getEntries() {
        return new ArrayList<>(entries);
    }
}
