package app.context;

import android.graphics.Paint;

import drawing.CanvasGraphics;

/** One line of text laid out in font-size units. */
public class TextBox extends Box {
    /** Text size used to measure, so that the em values keep their precision. */
    private static final float MEASURE_SIZE = 100f;

    public final String text;

    public TextBox(String text) {
        super(0f, 0f, 0f, 0f);
        this.text = text;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(MEASURE_SIZE);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        this.width = paint.measureText(text) / MEASURE_SIZE;
        this.height = -metrics.ascent / MEASURE_SIZE;
        this.depth = metrics.descent / MEASURE_SIZE;
    }

    @Override
    public void draw(CanvasGraphics graphics, float x, float y) {
        Paint paint = graphics.painter.paint;
        paint.setTextSize(graphics.scale);
        graphics.canvas.drawText(text, x, y - shift * graphics.scale, paint);
    }
}
