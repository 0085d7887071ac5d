// Replacement for the protobuf-lite enum google.rpc.Code (googleapis common protos): the served
// com.google.api.grpc:proto-google-common-protos is built on full protobuf-java, which clashes
// with the protobuf-javalite this app uses. Values are those of google/rpc/code.proto.
package com.google.rpc;

import com.google.protobuf.Internal;

public enum Code implements Internal.EnumLite {
    OK(0),
    CANCELLED(1),
    UNKNOWN(2),
    INVALID_ARGUMENT(3),
    DEADLINE_EXCEEDED(4),
    NOT_FOUND(5),
    ALREADY_EXISTS(6),
    PERMISSION_DENIED(7),
    UNAUTHENTICATED(16),
    RESOURCE_EXHAUSTED(8),
    FAILED_PRECONDITION(9),
    ABORTED(10),
    OUT_OF_RANGE(11),
    UNIMPLEMENTED(12),
    INTERNAL(13),
    UNAVAILABLE(14),
    DATA_LOSS(15);

    private final int value;

    Code(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    /** The constant with this number, or null for an unknown number. */
    public static Code forNumber(int value) {
        for (Code code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }
}
