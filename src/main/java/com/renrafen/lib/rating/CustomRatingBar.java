/*
 * A row of star buttons inflated from a layout: clicking a star sets the rating to that star's
 * position, and each rating change goes to one listener. setRating checks the first rating stars
 * and unchecks the rest, with or without animation. RatingDialog uses it both to apply its default
 * value and as the source of its change events.
 */
package com.renrafen.lib.rating;

import android.content.Context;
import mivatia.ai.R;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class CustomRatingBar extends ConstraintLayout {
    public interface OnRatingBarChangeListener {
        void onRatingChanged(int rating);
    }

    /**
     * One entry per child of the inflated layout, in child order; index i is the star for rating i
     * + 1.
     */
    private final StarButton[] children;
    private OnRatingBarChangeListener listener;
    private int rating;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public int getRating() {
        return rating;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("WeakerAccess")
    public void setRating(final int rating, boolean animate) {
        this.rating = rating;
        // The value is stored and reported even when it exceeds the star count; only in that case
        // are the stars left as they were.
        if (rating <= children.length) {
            for (int i = 0; i < children.length; i++) {
                StarButton button = children[i];
                if (animate) {
                    // Star i is checked when i < rating, so rating 3 checks stars 0 to 2, while 0
                    // or a negative rating unchecks all of them.
                    button.setChecked(i < rating);
                } else {
                    button.setCheckedWithoutAnimation(i < rating);
                }
            }
        }

        // Fires on every call, including programmatic and non-animated ones, not only on clicks.
        if (listener != null) {
            listener.onRatingChanged(rating);
        }
    }

    public void setStarColor(@ColorInt int color) {
        for (StarButton button : children) {
            button.setColor(color);
        }
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.amber_lib_rating_layout, this);
        final int childCount = getChildCount();
        children = new StarButton[childCount];
        for (int i = 0; i < childCount; ++i) {
            // Every child of the layout must be a StarButton or this cast throws; the captured
            // index makes the third star set rating 3.
            children[i] = (StarButton) getChildAt(i);
            final int index = i;
            children[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(index + 1, true);
                }
            });
        }
    }
}
