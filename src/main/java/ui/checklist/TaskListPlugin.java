/*
 * Markwon plugin that does one of two jobs, chosen by kind. Kind 0 registers a parser
 * post-processor, a span factory built from the drawable in value, and a visitor handler for
 * DoneTaskItem nodes. Kind 1 marks the movement method as explicit in CorePlugin and installs the
 * MovementMethod held in value before text is set. value must be the type its kind casts it to, or
 * a ClassCastException follows.
 */
package ui.checklist;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.widget.TextView;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.core.CorePlugin;

import java.util.List;

import app.render.TextSpanFactory;
import org.commonmark.parser.Parser;
import markdown2.ClickHandler;

public final class TaskListPlugin extends AbstractMarkwonPlugin {

    public final  int kind; // 0 -> task list items;
                            // 1 -> sets the movement method
    public final Object value;

    public TaskListPlugin(final Object value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void configureParser(final Parser.Builder registry) {
        switch (kind) {
            case 0:
                TaskListItemFactory value = new TaskListItemFactory();
                registry.postProcessor(value);
                break;
        }
    }

    @Override
    public final void configureSpansFactory(final MarkwonSpansFactory.Builder registry) {
        switch (kind) {
            case 0:
                TextSpanFactory value = new TextSpanFactory((Drawable) this.value, 1);
                registry.setFactory(DoneTaskItem.class, value);
                break;
        }
    }

    @Override
    public final void configure(final MarkwonPlugin.Registry context) {
        switch (kind) {
            case 1:
                // Marking the movement method as explicit stops CorePlugin from installing its
                // own, so the one set in beforeSetText stays.
                CorePlugin state = context.require(CorePlugin.class);
                state.hasExplicitMovementMethod(true);
                break;
        }
    }

    @Override
    public final void configureVisitor(final MarkwonVisitor.Builder registry) {
        switch (kind) {
            case 0:
                registry.on(DoneTaskItem.class, new ClickHandler(this, 2));
                break;
        }
    }

    @Override
    public final void beforeSetText(final TextView textView, final Spanned spanned) {
        switch (kind) {
            case 1:
                MovementMethod current = textView.getMovementMethod();
                MovementMethod wanted = (MovementMethod) value;
                // Compared by identity, so an already installed method is not set again.
                if (current != wanted) {
                    textView.setMovementMethod(wanted);
                }
                break;
        }
    }
}
