package painting;

import android.graphics.Canvas;
import android.graphics.Paint;

/** The paint that draws onto a canvas; without a paint of its own it uses an anti-aliased one. */
public class CanvasPainter {
    public final Paint paint;
    public final Canvas canvas;

    public CanvasPainter(Paint paint, Canvas canvas) {
        this.paint = paint != null ? paint : new Paint(Paint.ANTI_ALIAS_FLAG);
        this.canvas = canvas;
    }
}
