/*
 * Subclass that hands DiagnosticEventRequest's default instance to its superclass constructor.
 */
package app.sizing;

public final class DiagnosticEventRequestSchema extends com.google.protobuf.u0_2 {

    public DiagnosticEventRequestSchema() {
        super(DiagnosticEventRequest.getDefaultInstance());
    }
}
