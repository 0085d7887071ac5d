/*
 * Commonmark block node for a task-list item whose done flag is fixed at construction and printed
 * by toString.
 */
package ui.checklist;

import org.commonmark.node.CustomBlock;

public final class DoneTaskItem extends CustomBlock {

    public final boolean done;

    public DoneTaskItem(final boolean done) {
        this.done = done;
    }

    @Override
    public final String toString() {
        return "TaskListItem{isDone=" + this.done + '}';
    }
}
