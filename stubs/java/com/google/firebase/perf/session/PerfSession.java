// Stand-in for Firebase Performance Monitoring's internal class PerfSession (not served here): only
// the members the merged code in app/parcel2/TypedParcelCreator.kt, androidx/room/e_2.kt and app/util/MultiRoleHandler.kt uses: a
// session id, read back from a parcel.
package com.google.firebase.perf.session;

import android.os.Parcel;

import androidx.annotation.NonNull;

public class PerfSession {

    private final String sessionId;

    public PerfSession(@NonNull String sessionId) {
        this.sessionId = sessionId;
    }

    public PerfSession(@NonNull Parcel in) {
        this.sessionId = in.readString();
    }

    public String sessionId() {
        return sessionId;
    }

    /** The sessions as trace-metric protos, in list order; null for an empty list. */
    @androidx.annotation.Nullable
    public static com.google.firebase.perf.v1.PerfSession[] buildAndSort(@NonNull java.util.List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        com.google.firebase.perf.v1.PerfSession[] protos = new com.google.firebase.perf.v1.PerfSession[sessions.size()];
        for (int i = 0; i < protos.length; i++) {
            protos[i] = new com.google.firebase.perf.v1.PerfSession(sessions.get(i).sessionId());
        }
        return protos;
    }
}
