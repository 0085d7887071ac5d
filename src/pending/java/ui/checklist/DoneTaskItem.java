package ui.checklist;

import wf.BlockNode;

/**
 * Tree node for one task item; done is true for "[x]" or "[X]".
 */
public final class DoneTaskItem extends BlockNode {

    public final boolean done;

    public DoneTaskItem(final boolean done) {
        this.done = done;
    }

    @Override
    public final String toString() {
        return "TaskListItem{isDone=" + this.done + '}';
    }
}
