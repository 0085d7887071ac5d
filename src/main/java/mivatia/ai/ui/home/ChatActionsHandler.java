/*
 * Declares the chat management actions: clear history, memory, persona, report, show saved, and a
 * save-reset that returns a boolean.
 */
package mivatia.ai.ui.home;

public interface ChatActionsHandler {
    void clearHistory();

    void memory();

    void persona();

    void report();

    boolean saveReset();

    void showSaved();
}
