package ui.checklist;

import io.noties.markwon.Prop;

/**
 * Render props of task list items.
 */
public final class TaskListProps {

    /** Whether the item being rendered is checked ("[x]"); read by the check box span factory. */
    public static final Prop<Boolean> DONE = Prop.of("task-list-done");

    private TaskListProps() {
    }
}
