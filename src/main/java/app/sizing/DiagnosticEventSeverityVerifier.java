/*
 * Protobuf enum verifier that accepts a wire number only if DiagnosticEventsSeverity.forNumber
 * returns a constant; unknown numbers give null and fail.
 */
package app.sizing;

import com.google.protobuf.Internal;

import gateway.v1.DiagnosticEventRequestOuterClass;

public final class DiagnosticEventSeverityVerifier implements Internal.EnumVerifier {

    public static final DiagnosticEventSeverityVerifier INSTANCE = new DiagnosticEventSeverityVerifier();

    @Override
    public final boolean isInRange(int number) {
        return DiagnosticEventRequestOuterClass.DiagnosticEventsSeverity.forNumber(number) != null;
    }
}
