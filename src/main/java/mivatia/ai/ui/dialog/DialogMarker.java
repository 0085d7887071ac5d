/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package mivatia.ai.ui.dialog;

public interface DialogMarker {
}
