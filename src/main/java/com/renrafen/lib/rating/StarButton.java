/*
 * Draws a star centred in the view's content area and redraws whenever the checked state or color
 * changes. setChecked animates only on an unchecked-to-checked change; setCheckedWithoutAnimation
 * just stores the state. The star path is rebuilt from the current size on every draw, so resizing
 * needs no extra handling.
 */
package com.renrafen.lib.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * One star of {@link CustomRatingBar}: a five-pointed star drawn filled in the star color when
 * checked and as an outline in that color otherwise. Checking it with animation gives a short
 * scale bounce.
 */
public class StarButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    @ColorInt
    private int color = Color.parseColor("#FFC107");
    private boolean checked;

    public StarButton(Context context) {
        this(context, null);
    }

    public StarButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the state with a bounce when it turns checked. */
    public void setChecked(boolean checked) {
        // Computed before the state is stored, so re-checking an already checked star or
        // unchecking one never bounces.
        boolean turnedOn = checked && !this.checked;
        setCheckedWithoutAnimation(checked);
        if (turnedOn) {
            // Cancelling first makes a quick re-check restart the bounce from 0.6 instead of
            // joining a running animation.
            animate().cancel();
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(200L).start();
        }
    }

    public void setCheckedWithoutAnimation(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        // The stroke grows with the star but is never thinner than 1px; a size of 48 gives 3.
        float stroke = Math.max(1f, size / 16f);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Half the stroke is taken off so the outline stays inside the square. Size 48 with stroke
        // 3 gives outer 22.5 and inner 9.
        float outer = (size - stroke) / 2f;
        float inner = outer * 0.4f;
        starPath.reset();
        // Ten points alternating between the outer and inner radius, starting at the top.
        for (int i = 0; i < 10; i++) {
            // Points are 36 degrees apart; the -90 degree offset puts point 0 straight above the
            // centre because y grows downward.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
        paint.setColor(color);
        paint.setStrokeWidth(stroke);
        // Using FILL_AND_STROKE keeps a checked star the same outer size as an outlined one.
        paint.setStyle(checked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawPath(starPath, paint);
    }
}
