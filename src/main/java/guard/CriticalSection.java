package guard;

/** Work that runs as one unit (inside a store's transaction) and returns its result. */
public interface CriticalSection {
    Object execute();
}
