/*
 * Draws a checkbox as a rounded square. The square is filled in the checked colour when checked
 * and outlined in the unchecked colour otherwise, with a check-mark path stroked on top when
 * checked. onBoundsChange sizes the square and rebuilds the path from three corner fractions, and
 * onStateChange sets the checked flag from the drawable state. draw centres the square in the
 * bounds using both. Until bounds are set, the square and path are empty.
 */
package ui.checklist;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CheckBoxDrawable extends Drawable {

    /**
     * Paint flag 1 turns on anti-aliasing. This paint draws the box and is the only one given the
     * alpha and colour filter.
     */
    public final Paint fillPaint = new Paint(1);

    /**
     * Square whose side is set by onBoundsChange, anchored at the origin; draw translates the
     * canvas to centre it.
     */
    public final RectF bounds  = new RectF();

    public final Paint strokePaint;

    public final Path checkPath;

    public final int checkedColor;

    public final int uncheckedColor;

    public boolean checked;

    public CheckBoxDrawable(final int checkedColor, final int uncheckedColor, final int strokeColor) {
        this.strokePaint = new Paint(1);
        this.checkPath = new Path();
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        this.strokePaint.setColor(strokeColor);
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void draw(final Canvas canvas) {
        final int save = canvas.save();
        try {
            Paint.Style style;
            int color;
            if (checked) {
                style = Paint.Style.FILL_AND_STROKE;
                color = checkedColor;
            } else {
                style = Paint.Style.STROKE;
                color = uncheckedColor;
            }
            Paint paint = this.fillPaint;
            paint.setStyle(style);
            paint.setColor(color);
            Rect rect = getBounds();
            float width = rect.width();
            RectF bounds = this.bounds;
            // Centres the square. For 100 by 60 bounds, min is 60, the stroke is 7.5 and the side
            // 52.5, so left = (100 - 52.5) / 2 = 23.75 and top = (60 - 52.5) / 2 = 3.75.
            float left = (width - bounds.width()) / 2.0f;
            float top = (rect.height() - bounds.height()) / 2.0f;
            canvas.translate(left, top);
            float boxWidth = bounds.width();
            // The corner radius is an eighth of the side, so a side of 52.5 gives a radius of
            // about 6.56.
            float radius = boxWidth / 8.0f;
            canvas.drawRoundRect(bounds, radius, radius, paint);
            if (checked) {
                canvas.drawPath(this.checkPath, strokePaint);
            }
        }
        finally {
            // Restoring to the saved count undoes the translate even if drawing throws.
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final int getOpacity() {
        return -1;
    }

    @Override
    public final boolean isStateful() {
        // Declaring the drawable stateful makes the view system pass state changes to
        // onStateChange.
        return true;
    }

    @Override
    public final void onBoundsChange(final Rect rect) {
        super.onBoundsChange(rect);
        // The stroke width is an eighth of the shorter side and is taken off the square's side. A
        // stroke straddles its edge, so after centring the half-stroke outside the square still
        // falls inside the bounds.
        final float min = Math.min(rect.width(), rect.height());
        final float strokeWidth = min / 8.0f;
        final float size = min - strokeWidth;
        this.bounds.set(0.0f, 0.0f, size, size);
        this.fillPaint.setStrokeWidth(strokeWidth);
        this.strokePaint.setStrokeWidth(strokeWidth);
        final Path checkPath = this.checkPath;
        checkPath.reset();
        // Each point scales a PopupOffset's width and miterLimit fractions by the side, so the
        // mark keeps its shape at any size. For example, a side of 72 puts the start at (11, 33).
        checkPath.moveTo(CheckBoxDrawable.CHECK_START.width * size, CheckBoxDrawable.CHECK_START.miterLimit * size);
        checkPath.lineTo(CheckBoxDrawable.CHECK_MIDDLE.width * size, CheckBoxDrawable.CHECK_MIDDLE.miterLimit * size);
        checkPath.lineTo(CheckBoxDrawable.CHECK_END.width * size, CheckBoxDrawable.CHECK_END.miterLimit * size);
    }

    @Override
    public final boolean onStateChange(final int[] array) {
        int length;
        // A null state array counts as empty, which means unchecked.
        if (array != null) {
            length = array.length;
        }
        else {
            length = 0;
        }
        boolean changed = false;
        boolean checkedNow = false;
        scan: {
            if (length > 0) {
                for (int i = 0; i < length; ++i) {
                    // Only the checked state matters; any other state in the array is ignored.
                    if (android.R.attr.state_checked == array[i]) {
                        checkedNow = true;
                        break scan;
                    }
                }
            }
            checkedNow = false;
        }
        if (checkedNow != this.checked) {
            changed = true;
        }
        // Returns true, and requests a redraw, only when the checked flag actually changes.
        if (changed) {
            this.invalidateSelf();
            this.checked = checkedNow;
        }
        return changed;
    }

    @Override
    public final void setAlpha(final int alpha) {
        // Alpha and the colour filter reach only the box paint; the check mark's stroke paint
        // keeps its own settings.
        this.fillPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
    }

    // corners of the check mark, as fractions of the box size
    public static final PopupOffset CHECK_START = new PopupOffset(0.15277778f, 0.45833334f, 0);
    public static final PopupOffset CHECK_MIDDLE = new PopupOffset(0.3888889f, 0.6944444f, 0);
    public static final PopupOffset CHECK_END = new PopupOffset(0.8472222f, 0.2638889f, 0);
}
