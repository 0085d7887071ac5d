// Stand-in for the Unity Ads gateway protobuf messages (gateway.v1, inside com.unity3d.ads:unity-ads 4.9+),
// which are not served for the app's era: only the enums the callers look up with forNumber, each with
// its proto3 zero value and UNRECOGNIZED (the real value lists are not known here).
package gateway.v1;

import com.google.protobuf.Internal;

/**
 * Holds four proto3 enums, each with only its zero value and UNRECOGNIZED. getNumber throws for
 * UNRECOGNIZED, and forNumber maps 0 to the zero value and any other number, such as 1 or -1, to
 * null.
 */
public final class DiagnosticEventRequestOuterClass {
    private DiagnosticEventRequestOuterClass() {
    }

    public enum DiagnosticEventType implements Internal.EnumLite {
        DIAGNOSTIC_EVENT_TYPE_UNSPECIFIED(0),
        UNRECOGNIZED(-1);

        private final int value;

        DiagnosticEventType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static DiagnosticEventType forNumber(int value) {
            return value == 0 ? DIAGNOSTIC_EVENT_TYPE_UNSPECIFIED : null;
        }
    }

    public enum DiagnosticAdType implements Internal.EnumLite {
        DIAGNOSTIC_AD_TYPE_UNSPECIFIED(0),
        UNRECOGNIZED(-1);

        private final int value;

        DiagnosticAdType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static DiagnosticAdType forNumber(int value) {
            return value == 0 ? DIAGNOSTIC_AD_TYPE_UNSPECIFIED : null;
        }
    }

    public enum DiagnosticEventsSeverity implements Internal.EnumLite {
        DIAGNOSTIC_EVENTS_SEVERITY_UNSPECIFIED(0),
        UNRECOGNIZED(-1);

        private final int value;

        DiagnosticEventsSeverity(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static DiagnosticEventsSeverity forNumber(int value) {
            return value == 0 ? DIAGNOSTIC_EVENTS_SEVERITY_UNSPECIFIED : null;
        }
    }

    public enum DiagnosticTagType implements Internal.EnumLite {
        DIAGNOSTIC_TAG_TYPE_UNSPECIFIED(0),
        UNRECOGNIZED(-1);

        private final int value;

        DiagnosticTagType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static DiagnosticTagType forNumber(int value) {
            return value == 0 ? DIAGNOSTIC_TAG_TYPE_UNSPECIFIED : null;
        }
    }
}
