// Stand-in for Firebase Performance Monitoring's internal class TraceMetric (the proto message of
// com.google.firebase.perf.v1, not served here): only the members the merged code in
// app/util/MultiRoleHandler.kt uses: a trace's name, start, duration, counters, subtraces, custom
// attributes and sessions, built through its Builder.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TraceMetric {

    private String name = "";
    private long clientStartTimeUs;
    private long durationUs;
    private final Map<String, Long> counters = new LinkedHashMap<>();
    private final List<TraceMetric> subtraces = new ArrayList<>();
    private final Map<String, String> customAttributes = new LinkedHashMap<>();
    private final List<PerfSession> perfSessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Map<String, String> mutableCustomAttributes(TraceMetric metric) {
        return metric.customAttributes;
    }

    public static void addAllPerfSessions(TraceMetric metric, Iterable<? extends PerfSession> sessions) {
        for (PerfSession session : sessions) {
            metric.perfSessions.add(session);
        }
    }

    public String getName() {
        return name;
    }

    public long getClientStartTimeUs() {
        return clientStartTimeUs;
    }

    public long getDurationUs() {
        return durationUs;
    }

    /**
     * The counter, subtrace, attribute and session getters hand out the message's own mutable
     * collections, unlike a built protobuf message, whose collections are unmodifiable.
     */
    public Map<String, Long> getCounters() {
        return counters;
    }

    public List<TraceMetric> getSubtraces() {
        return subtraces;
    }

    public Map<String, String> getCustomAttributes() {
        return customAttributes;
    }

    public List<PerfSession> getPerfSessions() {
        return perfSessions;
    }

    private TraceMetric copy() {
        TraceMetric copy = new TraceMetric();
        copy.name = name;
        copy.clientStartTimeUs = clientStartTimeUs;
        copy.durationUs = durationUs;
        copy.counters.putAll(counters);
        copy.subtraces.addAll(subtraces);
        copy.customAttributes.putAll(customAttributes);
        copy.perfSessions.addAll(perfSessions);
        return copy;
    }

    public static class Builder {

        /** The message being built; copyOnWrite replaces it by a copy once it has been built. */
        public TraceMetric instance = new TraceMetric();
        private boolean built;

        public void copyOnWrite() {
            if (built) {
                instance = instance.copy();
                built = false;
            }
        }

        /**
         * A null name is stored as given here, while the protobuf setter throws
         * NullPointerException.
         */
        public Builder setName(String name) {
            copyOnWrite();
            instance.name = name;
            return this;
        }

        public Builder setClientStartTimeUs(long value) {
            copyOnWrite();
            instance.clientStartTimeUs = value;
            return this;
        }

        public Builder setDurationUs(long value) {
            copyOnWrite();
            instance.durationUs = value;
            return this;
        }

        public Builder putCounter(String name, long count) {
            copyOnWrite();
            instance.counters.put(name, count);
            return this;
        }

        public Builder addSubtrace(TraceMetric subtrace) {
            copyOnWrite();
            instance.subtraces.add(subtrace);
            return this;
        }

        public TraceMetric build() {
            built = true;
            return instance;
        }
    }
}
