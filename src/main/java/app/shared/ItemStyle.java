/*
 * Serves two roles through one set of fields, picked by the constructor. The no-argument
 * constructor, reached as a lazy singleton through getInstance, builds the event-upload loop: a
 * main-thread Handler, a one-thread executor and two FlushTasks that hand control to each other,
 * with interval and config steering the delay. The six-argument constructor, reached through
 * fromStyleRes, instead stores a calendar item's insets, colors, stroke width and shape in those
 * same fields. applyTo reads them back to give a TextView its text colors and a ripple background.
 * Each role's code casts the fields to the types it expects.
 */
package app.shared;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ItemStyle {
    /**
     * Holds the main-thread Handler in the upload role and the item's insets Rect in the style
     * role; every field below is split between the roles in the same way.
     */
    public final Object handler;
    /**
     * In the upload role this is the delay in milliseconds before pollTask reruns: it starts at 0
     * and each upload that finds rows sets it from the config. In the style role it is the stroke
     * width in pixels.
     */
    public int interval;
    /**
     * Must be an EventConfig before an upload with stored rows runs; in the style role it is the
     * ShapeAppearanceModel.
     */
    public Object config;
    public final Object executor;
    public final Object sendTask;
    public final Object pollTask;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ItemStyle sInstance;

    public ItemStyle() {
        this.handler = new Handler(Looper.getMainLooper());
        // One core and one maximum thread with an unbounded queue, so uploads run one at a time in
        // submission order.
        this.executor = new ThreadPoolExecutor(
                1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue());
        this.sendTask = new FlushTask(this, 0);
        this.pollTask = new FlushTask(this, 1);
    }

    public static ItemStyle fromStyleRes(Context context, int styleRes) {
        Preconditions.checkArgument(styleRes != 0,
                "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray styledAttributes =
                context.obtainStyledAttributes(styleRes, R.styleable.MaterialCalendarItem);
        int insetLeft =
                styledAttributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop =
                styledAttributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int insetRight =
                styledAttributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom =
                styledAttributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList backgroundColor =
                MaterialResources.getColorStateList(
                        context, styledAttributes, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor =
                MaterialResources.getColorStateList(
                        context, styledAttributes,
                        R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor =
                MaterialResources.getColorStateList(
                        context, styledAttributes,
                        R.styleable.MaterialCalendarItem_itemStrokeColor);
        int strokeWidth =
                styledAttributes.getDimensionPixelSize(
                        R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // The three-argument builder gives unset corners AbsoluteCornerSize(0), the zero corner
        // size the merged call passed.
        ShapeAppearanceModel.Builder gridSelectorShape =
                ShapeAppearanceModel.builder(
                        context,
                        styledAttributes.getResourceId(
                                R.styleable.MaterialCalendarItem_itemShapeAppearance, 0),
                        styledAttributes.getResourceId(
                                R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0));
        ShapeAppearanceModel gridSelectorShapeAppearance = gridSelectorShape.build();
        // Recycled only after every attribute, including both shape resource ids, has been read;
        // the TypedArray must not be used after this.
        styledAttributes.recycle();
        return new ItemStyle(
                backgroundColor,
                textColor,
                strokeColor,
                strokeWidth,
                gridSelectorShapeAppearance,
                insets);
    }

    /**
     * Lazily builds the upload-role instance. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static ItemStyle getInstance() {
        if (sInstance == null) {
            synchronized (ItemStyle.class) {
                if (sInstance == null) {
                    sInstance = new ItemStyle();
                }
            }
        }
        return sInstance;
    }

    public final void applyTo(TextView textView) {
        // strokeDrawable carries the fill, stroke and shape and is the ripple's content;
        // solidDrawable has only the shape and serves as the ripple's mask.
        MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable();
        MaterialShapeDrawable solidDrawable = new MaterialShapeDrawable();
        strokeDrawable.setShapeAppearanceModel((ShapeAppearanceModel) this.config);
        solidDrawable.setShapeAppearanceModel((ShapeAppearanceModel) this.config);
        // The background color, stored in pollTask, is the stroke drawable's fill color.
        strokeDrawable.setFillColor((ColorStateList) this.pollTask);
        ColorStateList strokeColor = (ColorStateList) this.executor;
        // setStrokeWidth invalidates the drawable.
        strokeDrawable.setStrokeWidth((float) this.interval);
        // Only a changed stroke color triggers onStateChange, which resolves the color for the
        // current state (setStrokeColor makes that check).
        strokeDrawable.setStrokeColor(strokeColor);
        ColorStateList textColors = (ColorStateList) this.sendTask;
        textView.setTextColor(textColors);
        RippleDrawable rippleDrawable =
                new RippleDrawable(textColors.withAlpha(30), strokeDrawable, solidDrawable);
        Rect userInsets = (Rect) this.handler;
        // The insets shrink the drawn background inside the view's bounds by the amounts read from
        // the style.
        InsetDrawable insetDrawable =
                new InsetDrawable(
                        rippleDrawable,
                        userInsets.left,
                        userInsets.top,
                        userInsets.right,
                        userInsets.bottom);
        ViewCompat.setBackground(textView, insetDrawable);
    }

    public ItemStyle(
            ColorStateList backgroundColor,
            ColorStateList textColor,
            ColorStateList strokeColor,
            int strokeWidth,
            ShapeAppearanceModel gridSelectorShapeAppearance,
            Rect insets) {
        // Negative insets are rejected with IllegalArgumentException before any field is set.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        // Stores style values in the upload fields. applyTo reads them back from these same
        // fields, so the two mappings must stay in step.
        this.handler = insets;
        this.sendTask = textColor;
        this.pollTask = backgroundColor;
        this.executor = strokeColor;
        this.interval = strokeWidth;
        this.config = gridSelectorShapeAppearance;
    }
}
