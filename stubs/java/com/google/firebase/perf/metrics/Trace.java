// Stand-in for Firebase Performance Monitoring's class Trace (not served here): only the members the
// merged code in app/parcel2/TypedParcelCreator.kt and app/util/MultiRoleHandler.kt uses: a named trace
// with start and end time, counters, subtraces, attributes and sessions. Read back from a parcel as
// name, start time, end time (each time as two longs), counters (count, then name and value of each).
package com.google.firebase.perf.metrics;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {

    private final String name;
    @Nullable
    private Timer startTime;
    @Nullable
    private Timer endTime;
    private final Map<String, Counter> counterNameToCounterMap = new ConcurrentHashMap<>();
    private final List<Trace> subtraces = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> attributes = new ConcurrentHashMap<>();
    private final List<PerfSession> sessions = Collections.synchronizedList(new ArrayList<>());
    /** Set for a trace read back only to carry its data (not to be started or stopped again). */
    private final boolean isDataOnly;

    public Trace(@NonNull Parcel in, boolean isDataOnly) {
        this.isDataOnly = isDataOnly;
        this.name = in.readString();
        if (in.readInt() != 0) {
            this.startTime = new Timer(in.readLong(), in.readLong());
        }
        if (in.readInt() != 0) {
            this.endTime = new Timer(in.readLong(), in.readLong());
        }
        int counters = in.readInt();
        for (int i = 0; i < counters; i++) {
            Counter counter = new Counter(in);
            counterNameToCounterMap.put(counter.getName(), counter);
        }
    }

    public String getName() {
        return name;
    }

    public Timer getStartTime() {
        return startTime;
    }

    public Timer getEndTime() {
        return endTime;
    }

    public Map<String, Counter> getCounterNameToCounterMap() {
        return counterNameToCounterMap;
    }

    public List<Trace> getSubtraces() {
        return subtraces;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public List<PerfSession> getSessions() {
        return sessions;
    }
}
