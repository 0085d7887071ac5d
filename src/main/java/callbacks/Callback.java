package callbacks;

/** Told one value (an event for a listener). */
public interface Callback {
    void invoke(Object value);
}
