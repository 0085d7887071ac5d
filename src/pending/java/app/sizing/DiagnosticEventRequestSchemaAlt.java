/*
 * Subclass that hands DiagnosticEventRequestAlt's default instance to its superclass constructor.
 */
package app.sizing;

public final class DiagnosticEventRequestSchemaAlt extends com.google.protobuf.u0_2 {

    public DiagnosticEventRequestSchemaAlt() {
        super(DiagnosticEventRequestAlt.getDefaultInstance());
    }
}
