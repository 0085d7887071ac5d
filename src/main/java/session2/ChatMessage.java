/*
 * Combines the ConvDrawItem and ContentEditable contracts into one type.
 */
package session2;

public interface ChatMessage extends ConvDrawItem, ContentEditable {
}
