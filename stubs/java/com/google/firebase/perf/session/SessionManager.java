// Stand-in for Firebase Performance Monitoring's class SessionManager (not served here): only the members the merged code in androidx/room/e_2.kt, veldevel/PerfInitializer.java and app/perf/ServiceProvider.java uses.
package com.google.firebase.perf.session;

import android.content.Context;

/** Holds the app's current performance session; gauge collection starts with the app context. */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public Context appContext;
    public PerfSession perfSession;
    public boolean gaugeCollectionInitialized;

    public static SessionManager getInstance() {
        return instance;
    }

    public PerfSession perfSession() {
        return perfSession;
    }

    /** Starts gauge collection for the current session. */
    public void initializeGaugeCollection() {
        gaugeCollectionInitialized = true;
    }

    /** The posted gauge set-up: keeps the app context and the session the gauges are logged for. */
    public static void e(SessionManager sessionManager, Context appContext, PerfSession session) {
        sessionManager.appContext = appContext;
        sessionManager.perfSession = session;
        sessionManager.gaugeCollectionInitialized = true;
    }
}
