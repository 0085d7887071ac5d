package events;

/** One event handed to an EventListener: its payload. */
public class Event {
    public final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }
}
