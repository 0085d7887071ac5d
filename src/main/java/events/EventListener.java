package events;

/** Told each event as it happens. */
public interface EventListener {
    void onEvent(Event event);
}
