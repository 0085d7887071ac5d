package ui.checklist;

import org.commonmark.node.Node;
import org.commonmark.parser.PostProcessor;

/**
 * Parser post-processor that turns list items starting with "[ ]", "[x]" or "[X]" into
 * {@link DoneTaskItem} nodes (see {@link TaskListParser}).
 */
public final class TaskListItemFactory implements PostProcessor {

    @Override
    public Node process(final Node node) {
        node.accept(new TaskListParser());
        return node;
    }
}
