// Replacement for the protobuf-lite enum google.logging.type.LogSeverity (googleapis common
// protos): the served com.google.api.grpc:proto-google-common-protos is built on full
// protobuf-java, which clashes with the protobuf-javalite this app uses. Values are those of
// google/logging/type/log_severity.proto.
package com.google.logging.type;

import com.google.protobuf.Internal;

public enum LogSeverity implements Internal.EnumLite {
    DEFAULT(0),
    DEBUG(100),
    INFO(200),
    NOTICE(300),
    WARNING(400),
    ERROR(500),
    CRITICAL(600),
    ALERT(700),
    EMERGENCY(800);

    private final int value;

    LogSeverity(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    /** The constant with this number, or null for an unknown number. */
    public static LogSeverity forNumber(int value) {
        for (LogSeverity severity : values()) {
            if (severity.value == value) {
                return severity;
            }
        }
        return null;
    }
}
