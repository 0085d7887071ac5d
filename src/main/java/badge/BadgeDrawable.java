/*
 * Renders a text badge as an Android Drawable. The constructor turns BadgeParams into a BoxIcon,
 * sizes it, and fixes the intrinsic width and height once; draw later paints that icon into
 * whatever bounds it is given. The Box comes from the CacheHolder's boxFactory using a DensityInfo
 * built from the style and size, or is an empty BlankBox when there is no factory. draw paints the
 * optional background over the full bounds, shrinks the icon if it does not fit, places it by
 * align, and paints through a reused CanvasGraphics. onBoundsChange keeps the background's bounds
 * equal to the drawable's.
 */
package badge;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.internal.b0_2;

import app.context.BlankBox;
import app.context.Box;
import app.context.BoxFactory;
import app.context.BoxIcon;
import app.context.CacheHolder;
import app.context.DensityInfo;
import app.context.ScaledFont;
import drawing.CanvasGraphics;
import drawing.ColorValue;
import painting.CanvasPainter;

public final class BadgeDrawable extends Drawable
{
    public static final int ALIGN_LEFT = 0;
    public final Drawable background;
    public final int intrinsicWidth;
    public final int intrinsicHeight;
    public final int align;
    public final CanvasGraphics graphics;
    public final BoxIcon icon;
    
    public BadgeDrawable(final BadgeParams badgeParams) {
        final CacheHolder holder = new CacheHolder(badgeParams.text);
        final ColorValue color = new ColorValue(badgeParams.color);
        final Float size = badgeParams.size;
        final Integer style = 0;
        if (style == null) {
            throw new IllegalStateException("A style is required. Use setStyle()");
        }
        if (size == null) {
            throw new IllegalStateException("A size is required. Use setStyle()");
        }
        final DensityInfo environment = new DensityInfo(style, new ScaledFont(size));
        final BoxFactory boxFactory = holder.boxFactory;
        Box box;
        // With no box factory the badge gets a zero-sized BlankBox, so the intrinsic width below
        // reduces to c plus e and the height to b plus d.
        if (boxFactory == null) {
            box = new BlankBox(0.0f, 0.0f, 0.0f, 0.0f);
        }
        else {
            box = boxFactory.createBox(environment);
        }
        final BoxIcon boxIcon = new BoxIcon(box, size);
        boxIcon.color = color;
        this.icon = boxIcon;
        final b0_2 insets = badgeParams.insets;
        final float iconSize = this.icon.size;
        // The BadgeParams insets object is stored in the icon and grown in place, so the caller's
        // object sees the padding too; with iconSize 20 the padding is (int) 3.6 = 3.
        if (insets != null) {
            this.icon.insets = insets;
            // Grows every inset by 18% of the icon size.
            final int top = insets.b;
            final int padding = (int)(0.18f * iconSize);
            insets.b = top + padding;
            insets.d += padding;
            insets.c += padding;
            insets.e += padding;
        }
        this.align = badgeParams.align;
        this.background = badgeParams.background;
        this.graphics = new CanvasGraphics();
        // Adding 0.99 before the int cast rounds the scaled box width up, e.g. 2.05 × 10 = 20.5
        // becomes 21, and the c and e insets are added on top.
        final int width = (int)(box.width * iconSize + 0.99 + this.icon.insets.c + this.icon.insets.e);
        this.intrinsicWidth = width;
        // The part from box.height plus b and the part from box.depth plus d are each rounded up
        // separately and then summed, so each part can gain up to one unit.
        this.intrinsicHeight = (int)(box.height * iconSize + 0.99 + this.icon.insets.b) + (int)(box.depth * iconSize + 0.99 + this.icon.insets.d);
        // Initial bounds equal the intrinsic size, so a drawable that is never resized draws
        // unscaled.
        this.setBounds(0, 0, width, this.intrinsicHeight);
    }
    
    public final void draw(final Canvas canvas) {
        final Rect bounds = this.getBounds();
        // All drawing happens between save and restoreToCount in finally, so the translate and
        // scale never carry over to later drawing on this canvas, even if painting throws.
        final int save = canvas.save();
        try {
            final Drawable background = this.background;
            // The background is drawn before any translate or scale, so it covers the full bounds
            // rather than just the icon area.
            if (background != null) {
                background.draw(canvas);
            }
            final int width = bounds.width();
            final int height = bounds.height();
            final int intrinsicWidth = this.intrinsicWidth;
            final int intrinsicHeight = this.intrinsicHeight;
            float scale;
            // The icon is only ever shrunk; an icon smaller than the bounds keeps scale 1. E.g.
            // intrinsic 200×100 in 150×100 bounds gives min(0.75, 1.0) = 0.75, drawn as 150×75.
            if (intrinsicWidth > width || intrinsicHeight > height) {
                scale = Math.min(width / (float)intrinsicWidth, height / (float)intrinsicHeight);
            }
            else {
                scale = 1.0f;
            }
            final int scaledWidth = (int)(scale * intrinsicWidth + 0.5f);
            final int scaledHeight = (int)(scale * intrinsicHeight + 0.5f);
            // The icon is always centred vertically. Example: intrinsic 100×40 in 200×100 bounds,
            // scale 1, gives top = 30; align 1 gives left 50, align 2 gives 100, and any other
            // value gives 0.
            final int top = (height - scaledHeight) / 2;
            final int align = this.align;
            int left;
            if (align == 1) {
                left = (width - scaledWidth) / 2;
            }
            else if (align == 2) {
                left = width - scaledWidth;
            }
            else {
                left = 0;
            }
            if (top != 0 || left != 0) {
                canvas.translate((float)left, (float)top);
            }
            if (Float.compare(scale, 1.0f) != 0) {
                canvas.scale(scale, scale);
            }
            final CanvasGraphics graphics = this.graphics;
            // The shared CanvasGraphics is pointed at this canvas on every draw, with a fresh
            // CanvasPainter each time.
            graphics.canvas = canvas;
            graphics.painter = new CanvasPainter(null, canvas);
            this.icon.paint(graphics);
        }
        finally {
            canvas.restoreToCount(save);
        }
    }
    
    public final int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }
    
    public final int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }
    
    public final int getOpacity() {
        return -1;
    }
    
    public final void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        final Drawable background = this.background;
        if (background != null) {
            background.setBounds(bounds);
        }
    }
    
    public final void setAlpha(final int alpha) {
    }
    
    public final void setColorFilter(final ColorFilter colorFilter) {
    }
}
