package drawables;

import android.graphics.drawable.Drawable;

/** Holds the drawable that app.shared.TaggedWrapper draws onto a canvas. */
public class DrawableHolder {
    public Drawable drawable;

    public DrawableHolder(Drawable drawable) {
        this.drawable = drawable;
    }
}
