package app.context;

import drawing.CanvasGraphics;

/**
 * A laid-out piece of a badge's content. Sizes are in units of the font size: width, height above
 * the baseline and depth below it (badge.BadgeDrawable multiplies them by the icon size).
 */
public abstract class Box {
    public float width;
    public float height;
    public float depth;
    /** Vertical shift of the box from the baseline, in the same units. */
    public float shift;

    protected Box(float width, float height, float depth, float shift) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.shift = shift;
    }

    /** Draws the box with its left end at x and its baseline at y (pixels). */
    public abstract void draw(CanvasGraphics graphics, float x, float y);
}
