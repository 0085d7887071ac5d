package markdown;

import android.graphics.Canvas;

/** Draws what it holds onto a canvas. */
public interface Observer {
    void draw(Canvas canvas);
}
