// Stand-in for Firebase Performance Monitoring's internal class MetricRecord (its metric protobuf, obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package perfdata;

/** One performance record holding exactly one metric kind. */
public class MetricRecord {
    public TimingMetric timingMetric;
    public RequestMetric requestMetric;
    public UsageMetric usageMetric;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setTimingMetric(MetricRecord record, TimingMetric metric) {
        record.timingMetric = metric;
    }

    public static void setRequestMetric(MetricRecord record, RequestMetric metric) {
        record.requestMetric = metric;
    }

    public static void setUsageMetric(MetricRecord record, UsageMetric metric) {
        record.usageMetric = metric;
    }

    /** Builds a record; its instance is copied before it is written to once it has been built. */
    public static class Builder {
        public Object instance = new MetricRecord();
        private boolean built;

        /** Copies the instance if it was already built, so a built record is never changed. */
        public void ensureWritable() {
            if (built) {
                MetricRecord old = (MetricRecord) instance;
                MetricRecord copy = new MetricRecord();
                copy.timingMetric = old.timingMetric;
                copy.requestMetric = old.requestMetric;
                copy.usageMetric = old.usageMetric;
                instance = copy;
                built = false;
            }
        }

        public MetricRecord build() {
            built = true;
            return (MetricRecord) instance;
        }
    }
}
