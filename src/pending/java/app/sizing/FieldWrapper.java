/*
 * Holds one FieldDelegate, fixed at construction and exposed as the public final field wrapped.
 */
package app.sizing;

public final class FieldWrapper {
    public final FieldDelegate wrapped;

    public FieldWrapper(FieldDelegate fieldDelegate) {
        this.wrapped = fieldDelegate;
    }
}
