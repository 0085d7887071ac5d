package app.sync;

/**
 * Queues log events for upload: eventStore holds the events, droppedEventStore the counts of
 * events that were dropped (both storage.EventStore).
 */
public class AdLogger {
    public final Object eventStore;
    public final Object droppedEventStore;

    public AdLogger(Object eventStore, Object droppedEventStore) {
        this.eventStore = eventStore;
        this.droppedEventStore = droppedEventStore;
    }
}
