/*
 * Routes drawable callbacks to one of two targets fixed by the constructor used: proxyType records
 * which, and each method switches on it. The fields are typed Object, so each method casts them
 * back to the types that constructor stored.
 */
package markdown.render;

import android.graphics.drawable.Drawable;

import io.noties.markwon.image.AsyncDrawable;

/**
 * Type 0 runs a SpanUpdateTask on every invalidation and ignores scheduling. Type 1 forwards every
 * callback, with the LoadingDrawable as the source.
 */
public final class DrawableCallbackProxy implements Drawable.Callback {

    /**
     * Its type depends on proxyType, and every cast below relies on that pairing.
     */
    public final Object callback;
    public final Object drawable;
    public final int proxyType;

    public DrawableCallbackProxy(RowSpan rowSpan, SpanUpdateTask spanUpdateTask) {
        this.proxyType = 0;
        this.drawable = rowSpan;
        this.callback = spanUpdateTask;
    }

    public DrawableCallbackProxy(AsyncDrawable loadingDrawable, Drawable.Callback callback) {
        this.proxyType = 1;
        this.drawable = loadingDrawable;
        this.callback = callback;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        int type = this.proxyType;
        Object target = this.callback;
        switch (type) {
            // The drawable argument is ignored here, and the cast requires the stored
            // SpanUpdateTask to be a Runnable.
            case 0:
                ((Runnable) target).run();
                return;
            // Forwards the LoadingDrawable, not the drawable argument.
            default:
                ((Drawable.Callback) target).invalidateDrawable((AsyncDrawable) this.drawable);
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        switch (this.proxyType) {
            // Type 0 drops scheduling requests.
            case 0:
                return;
            // Only 0 and 1 are ever set, so this branch handles type 1 alone.
            default:
                ((Drawable.Callback) this.callback).scheduleDrawable((AsyncDrawable) this.drawable, runnable, when);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.proxyType) {
            case 0:
                // Unscheduling is dropped as well, matching scheduleDrawable.
                return;
            // The runnable passes through unchanged, with the loading drawable in place of the
            // argument.
            default:
                ((Drawable.Callback) this.callback).unscheduleDrawable((AsyncDrawable) this.drawable, runnable);
                return;
        }
    }
}
