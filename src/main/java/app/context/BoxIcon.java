package app.context;

import com.google.android.material.internal.b0_2;

import drawing.CanvasGraphics;
import drawing.ColorValue;

/**
 * A box drawn at a size in pixels per font-size unit, inside insets (c left, b top, e right,
 * d bottom), in one colour.
 */
public class BoxIcon {
    public final Box box;
    public final float size;
    public b0_2 insets = new b0_2(0, 0, 0, 0, 0);
    public ColorValue color;

    public BoxIcon(Box box, float size) {
        this.box = box;
        this.size = size;
    }

    /** Draws the box with its top-left corner at the inset origin of the graphics' canvas. */
    public void paint(CanvasGraphics graphics) {
        if (color != null) {
            graphics.painter.paint.setColor(color.value);
        }
        graphics.scale = size;
        float x = insets.c;
        float y = insets.b + box.height * size;
        box.draw(graphics, x, y);
    }
}
