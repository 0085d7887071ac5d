// Stand-in for Firebase Performance Monitoring's internal class PerfSession (the proto message of
// com.google.firebase.perf.v1, not served here): only the members the merged code in
// app/util/MultiRoleHandler.kt uses: a session id as the trace metric carries it.
package com.google.firebase.perf.v1;

public class PerfSession {

    private final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
