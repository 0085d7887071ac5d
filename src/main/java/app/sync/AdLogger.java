package app.sync;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import runtime.DeliveryContext;
import upload.WorkScheduler;

/**
 * Queues log events for upload: eventStore holds the events, droppedEventStore the counts of
 * events that were dropped (both storage.EventStore).
 *
 * The upload task (SyncTask, kind 0) also uses: context, for the network state; eventStorage, the
 * event store its old events are cleaned from (eventstore.SqlEventStore); guard, the store whose
 * critical section the clean-up runs in (eventstore.SqlEventStore); workScheduler, which schedules
 * a later attempt; and logAndUpdateState, the upload of one context's events.
 */
public class AdLogger {
    public final Object eventStore;
    public final Object droppedEventStore;
    public final Context context;
    public final Object eventStorage;
    public final WorkScheduler workScheduler;
    public final Object guard;

    /** The uploads asked for, in order: {context, attempt number}. */
    public final List<Object[]> uploadAttempts = new ArrayList<>();

    public AdLogger(Object eventStore, Object droppedEventStore) {
        this(eventStore, droppedEventStore, null, null, null, null);
    }

    public AdLogger(Object eventStore, Object droppedEventStore, Context context, Object eventStorage,
            WorkScheduler workScheduler, Object guard) {
        this.eventStore = eventStore;
        this.droppedEventStore = droppedEventStore;
        this.context = context;
        this.eventStorage = eventStorage;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    /**
     * Uploads the events stored for [deliveryContext] at attempt [attemptNumber]. No transport
     * backend is registered here, so nothing is sent: the attempt is recorded and the events stay
     * stored.
     */
    public synchronized void logAndUpdateState(DeliveryContext deliveryContext, int attemptNumber) {
        uploadAttempts.add(new Object[]{deliveryContext, attemptNumber});
    }
}
