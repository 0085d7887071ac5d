package drawing;

import android.graphics.Canvas;

import painting.CanvasPainter;

/** Where a box draws: the canvas, the painter of its paint and the pixels per font-size unit. */
public class CanvasGraphics {
    public Canvas canvas;
    public CanvasPainter painter;
    public float scale = 1f;
}
