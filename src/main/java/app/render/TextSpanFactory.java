/*
 * Creates the span Markwon applies to a node, choosing by kind: 0 returns a new StrikethroughSpan
 * and any other kind a CheckBoxSpan built from the theme, the Drawable held in value, and the
 * TaskListProps.DONE render prop.
 */
package app.render;

import android.graphics.drawable.Drawable;
import android.text.style.StrikethroughSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import ui.checklist.CheckBoxSpan;
import ui.checklist.TaskListProps;

public final class TextSpanFactory implements SpanFactory {
    public final int kind;
    /**
     * Read only by the checkbox kind, which casts it to Drawable; the strikethrough kind ignores
     * it.
     */
    public final Object value;

    public TextSpanFactory(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object getSpans(MarkwonConfiguration config, RenderProps props) {
        return createForKind(config, props);
    }

    private Object createStrikethroughSpan(MarkwonConfiguration config, RenderProps props) {
        return (StrikethroughSpan) (new StrikethroughSpan());
    }

    private Object createDrawableSpan(MarkwonConfiguration config, RenderProps props) {
        // Read only so that CheckBoxSpan is initialized first
        Object defaultValue = CheckBoxSpan.CHECKED_STATE;
        // A missing DONE prop counts as false, so the checkbox is then drawn unchecked; any
        // non-Boolean value would fail the cast below.
        Object enabled = props.get(TaskListProps.DONE);
        return (CheckBoxSpan) (new CheckBoxSpan(config.theme(), (Drawable) this.value, ((Boolean) (enabled != null ? enabled : Boolean.FALSE)).booleanValue()));
    }

    private Object createForKind(MarkwonConfiguration config, RenderProps props) {
        switch (this.kind) {
            case 0:
                return createStrikethroughSpan(config, props);
            default:
                return createDrawableSpan(config, props);
        }
    }
}
