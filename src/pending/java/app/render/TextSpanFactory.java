package app.render;

import android.graphics.drawable.Drawable;
import android.text.style.StrikethroughSpan;

import com.bumptech.glide.i_2;

import images.DrawableSpan;

import markup.RenderConfig;
import markup.SpanProvider;

import app.ads.logging.ClickGuard;

/**
 * Builds one span per node; kind 0 gives a strikethrough span and any other kind gives a drawable
 * span built from the value.
 */
public final class TextSpanFactory implements SpanProvider {
    public final int kind;
    public final Object value;

    public TextSpanFactory(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object createSpan(RenderConfig config, i_2 props) {
        return createForKind(config, props);
    }

    private Object createStrikethroughSpan(RenderConfig config, i_2 props) {
        return (StrikethroughSpan) (new StrikethroughSpan());
    }

    /**
     * The value must be a Drawable here, or the cast throws a ClassCastException.
     */
    private Object createDrawableSpan(RenderConfig config, i_2 props) {
        // Read only so that DrawableSpan is initialized first
        Object defaultValue = DrawableSpan.DEFAULT;
        // A missing flag counts as false; a value that is present but not a Boolean throws on the
        // cast.
        Object enabled = props.a.get(ClickGuard.ENABLED_PROP);
        return (DrawableSpan) (new DrawableSpan(config.style, (Drawable) this.value, ((Boolean) (enabled != null ? enabled : Boolean.FALSE)).booleanValue()));
    }

    private Object createForKind(RenderConfig config, i_2 props) {
        switch (this.kind) {
            case 0:
                return createStrikethroughSpan(config, props);
            default:
                return createDrawableSpan(config, props);
        }
    }
}
