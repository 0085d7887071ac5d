package app.util;

/** Records one breadcrumb into its recorder when run on the recorder's worker. */
public final class BreadcrumbEvent implements Runnable {
    private final BreadcrumbRecorder recorder;
    private final long time;
    private final String message;

    public BreadcrumbEvent(BreadcrumbRecorder recorder, long time, String message) {
        this.recorder = recorder;
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        recorder.record(time, message);
    }
}
