package receivers;

import app.util.CrashlyticsSession;

/** Receives the Crashlytics session that later events are recorded into. */
public interface Receiver {
    void setSession(CrashlyticsSession session);
}
