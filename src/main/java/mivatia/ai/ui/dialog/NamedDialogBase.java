/*
 * Abstract base that stores one name string, given at construction and never reassigned.
 */
package mivatia.ai.ui.dialog;

public abstract class NamedDialogBase {
    public final String name;

    public NamedDialogBase(String str) {
        this.name = str;
    }
}
