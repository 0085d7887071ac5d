/*
 * Holds a single immutable long value, set once at construction.
 */
package mivatia.ai.ui.home;

public final class ChatMessageItem {
    public final long value;

    public ChatMessageItem(long value) {
        this.value = value;
    }
}
