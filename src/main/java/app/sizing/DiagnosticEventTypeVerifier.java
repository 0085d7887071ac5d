/*
 * Protobuf enum verifier that accepts a wire number only if DiagnosticEventType.forNumber returns
 * a constant; unknown numbers give null and fail.
 */
package app.sizing;

import com.google.protobuf.Internal;

import gateway.v1.DiagnosticEventRequestOuterClass;

public final class DiagnosticEventTypeVerifier implements Internal.EnumVerifier {

    public static final DiagnosticEventTypeVerifier INSTANCE = new DiagnosticEventTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return DiagnosticEventRequestOuterClass.DiagnosticEventType.forNumber(number) != null;
    }
}
