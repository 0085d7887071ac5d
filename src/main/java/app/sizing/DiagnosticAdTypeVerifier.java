/*
 * Checks protobuf enum numbers for the diagnostic ad type: a number counts as in range exactly
 * when forNumber maps it to a constant.
 */
package app.sizing;

import gateway.v1.DiagnosticEventRequestOuterClass;

public final class DiagnosticAdTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
    public static final DiagnosticAdTypeVerifier INSTANCE = new DiagnosticAdTypeVerifier();

    @Override // com.google.protobuf.Internal$EnumVerifier
    public final boolean isInRange(int number) {
        return DiagnosticEventRequestOuterClass.DiagnosticAdType.forNumber(number) != null;
    }
}
