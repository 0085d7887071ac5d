package app.util;

/** Start time of a Crashlytics session and the recorder its breadcrumbs go to. */
public class SessionTimer {
    /** Wall-clock milliseconds when the session started. */
    public final long startTime;
    public final BreadcrumbRecorder recorder;

    public SessionTimer(BreadcrumbRecorder recorder) {
        this(System.currentTimeMillis(), recorder);
    }

    public SessionTimer(long startTime, BreadcrumbRecorder recorder) {
        this.startTime = startTime;
        this.recorder = recorder;
    }
}
