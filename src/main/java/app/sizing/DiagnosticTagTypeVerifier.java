/*
 * Protobuf enum verifier that accepts a number only if DiagnosticTagType.forNumber returns a
 * constant; unknown numbers give null and fail.
 */
package app.sizing;

import com.google.protobuf.Internal;

import gateway.v1.DiagnosticEventRequestOuterClass;

public final class DiagnosticTagTypeVerifier implements Internal.EnumVerifier {

    public static final DiagnosticTagTypeVerifier INSTANCE = new DiagnosticTagTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return DiagnosticEventRequestOuterClass.DiagnosticTagType.forNumber(number) != null;
    }
}
