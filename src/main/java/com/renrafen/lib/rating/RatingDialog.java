/*
 * An AlertDialog showing the star bar, a guide image, a title, a comment and one action button,
 * tinted with the given accent color. Each rating change, including the default applied in
 * onCreate, is turned into view content by the decode handler and then passed to the responder.
 * The action and close buttons pass the dialog, as an ActiveWindow, to the responder, which
 * decides what to launch and dismisses it. isCalled records that a button already reported an
 * outcome, letting a dismiss listener tell a button from a back press.
 */
package com.renrafen.lib.rating;

import android.content.Context;
import mivatia.ai.R;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class RatingDialog extends AlertDialog implements CustomRatingBar.OnRatingBarChangeListener, ActiveWindow {
    private CustomRatingBar mRatingBar;
    private ImageView mGuideImage;
    private TextView mRatingTitleTex;
    private TextView mRatingCommentTex;
    private Button mButton;
    private final int defaultRating;
    private final RatingResponder responder;
    private final RatingDecodeHandler decodeHandler;
    private final int accentColor;
    private boolean isCalled = false;

    public RatingDialog(@NonNull Context context, int style, @ColorInt int accentColor,
                        int defaultRating, @NonNull RatingDecodeHandler decodeHandler,
                        @NonNull RatingResponder responder) {
        // A style of 0, the Construct default, selects the library's own dialog style.
        super(context, style == 0 ? R.style.AmberLibRatingDialogStyle : style);
        this.accentColor = accentColor;
        this.decodeHandler = decodeHandler;
        this.responder = responder;
        this.defaultRating = defaultRating;
    }

    private static GradientDrawable generateColorDrawable(@ColorInt int color, float r) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(r);
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    /**
     * generate a default pressed state list drawable for customize accent color.
     */
    private static Drawable generatePressedSelector(@ColorInt int color) {
        // 23 dp corner radius, converted with the system display metrics rather than with this
        // dialog's context.
        final float r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23,
                Resources.getSystem().getDisplayMetrics());

        final GradientDrawable drawable = generateColorDrawable(color, r);
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        // Integer division: for an opaque color, 255 / 10 * 8 gives 200 for the pressed state and
        // 255 / 2 gives 127 for the disabled state.
        final int a1 = Color.alpha(color) / 10 * 8;
        final int a2 = Color.alpha(color) / 2;

        final GradientDrawable dPressed = generateColorDrawable(Color.argb(a1, red, green, blue), r);
        final GradientDrawable dDisabled = generateColorDrawable(Color.argb(a2, red, green, blue), r);

        StateListDrawable selector = new StateListDrawable();
        // Order matters because the first matching state set wins: pressed first, then not
        // enabled, then the empty set as the catch-all; putting the empty set first would hide the
        // other two.
        selector.addState(new int[]{android.R.attr.state_pressed}, dPressed);
        selector.addState(new int[]{-android.R.attr.state_enabled}, dDisabled);
        selector.addState(new int[]{}, drawable);
        selector.setEnterFadeDuration(500);
        selector.setExitFadeDuration(500);
        return selector;
    }

    private void setDefaultRating(int rating) {
        mRatingBar.setRating(rating, false);
        // The button ends up enabled whatever the default rating is, including 0.
        mButton.setEnabled(true);
    }

    public boolean isCalled() {
        return isCalled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views can only be found after setContentView, and the colors and listener must be in
        // place before setDefaultRating runs.
        setContentView(R.layout.amber_lib_rating_bar_layout);
        mRatingBar = findViewById(R.id.ratingBar);
        mGuideImage = findViewById(R.id.guideImage);
        mRatingTitleTex = findViewById(R.id.ratingTitle);
        mRatingCommentTex = findViewById(R.id.ratingComment);
        ImageButton mCloseBtn = findViewById(R.id.closeButton);
        mButton = findViewById(R.id.ratingButton);
        mButton.setBackground(generatePressedSelector(accentColor));
        mButton.setEnabled(false);
        mRatingBar.setStarColor(accentColor);
        // Registered before setDefaultRating so that the default rating fires onRatingChanged,
        // filling the button, image and texts and giving the responder its starting score.
        mRatingBar.setOnRatingBarChangeListener(this);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the responder call so the dismiss that follows is not also taken as a
                // user cancel by DefaultDialogBuilder's dismiss listener.
                isCalled = true;
                responder.onPerform(RatingDialog.this);
            }
        });
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCalled = true;
                responder.onCancel(RatingDialog.this);
            }
        });
        setDefaultRating(defaultRating);
    }

    @Override
    public void onRatingChanged(int ratingScore) {
        // The views are refreshed before the responder learns of the new score.
        decodeHandler.handleRatingButton(mButton, ratingScore);
        decodeHandler.handleRatingImage(mGuideImage, ratingScore);
        decodeHandler.handleRatingTitle(mRatingTitleTex, ratingScore);
        decodeHandler.handleRatingComment(mRatingCommentTex, ratingScore);
        responder.onRating(this, ratingScore);
    }
}
