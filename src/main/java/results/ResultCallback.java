package results;

/** Hands out a result on request (never null). */
public interface ResultCallback {
    Object get();
}
