package app.util;

/**
 * The Crashlytics session that analytics events are recorded into as breadcrumbs
 * (app.shared.TaggedWrapper.onEvent): its timer gives each breadcrumb its time and recorder.
 */
public class CrashlyticsSession {
    public final SessionTimer timer;

    public CrashlyticsSession(SessionTimer timer) {
        this.timer = timer;
    }

    public CrashlyticsSession() {
        this(new SessionTimer(new BreadcrumbRecorder()));
    }
}
