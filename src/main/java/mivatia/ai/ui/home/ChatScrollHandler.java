/*
 * Holds a single immutable long value, set once at construction.
 */
package mivatia.ai.ui.home;

public final class ChatScrollHandler {
    public final long value;

    public ChatScrollHandler(long value) {
        this.value = value;
    }
}
