package streams;

/**
 * Where and how often stored ad events are uploaded: the upload url and the poll interval (ms)
 * used after a successful and after a failed upload.
 */
public final class EventConfig {
    public final String url;
    public final int successInterval;
    public final int failureInterval;

    public EventConfig(String url, int successInterval, int failureInterval) {
        this.url = url;
        this.successInterval = successInterval;
        this.failureInterval = failureInterval;
    }
}
