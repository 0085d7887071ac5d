/*
 * Binds the dialog_rating layout to typed fields holding a submit button, a face image, five star
 * animations and three text views. inflate builds the tree and defers to bind. bind resolves ids
 * one by one and builds the binding only if every lookup succeeds. Field names do not match the
 * ids they hold, so check the id mapping in bind before wiring a view by its field name. Two
 * views, ivStarEnd and linearLayout, must be present but are not exposed.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mivatia.ai.R;

public final class DialogRatingBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatButton button;
    /**
     * Holds the view with id ivFace.
     */
    public final AppCompatImageView ivEmoji;
    /**
     * Holds ivFifthStar, and ivEmojiMask holds ivFirstStar.
     */
    public final LottieAnimationView ivEmojiAnim;
    public final LottieAnimationView ivEmojiMask;
    /**
     * Holds ivFourthStar. The star views map by id as ivFirstStar to ivEmojiMask, ivSecondStar to
     * secondStar, ivThreeStar to thirdStar, ivFourthStar to firstStar and ivFifthStar to
     * ivEmojiAnim.
     */
    public final LottieAnimationView firstStar;
    public final LottieAnimationView secondStar;
    public final LottieAnimationView thirdStar;
    /**
     * Holds tvCancel, textView2 holds tvSubTitle, and tvEmoji holds tvTitle.
     */
    public final AppCompatTextView textView;
    public final AppCompatTextView textView2;
    public final AppCompatTextView tvEmoji;

    /**
     * Takes the views in the same order bind finds them and does not check them.
     */
    public DialogRatingBinding(RelativeLayout rootView, AppCompatButton button, AppCompatImageView ivEmoji, LottieAnimationView ivEmojiAnim, LottieAnimationView ivEmojiMask, LottieAnimationView firstStar, LottieAnimationView secondStar, LottieAnimationView thirdStar, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView tvEmoji) {
        this.rootView = rootView;
        this.button = button;
        this.ivEmoji = ivEmoji;
        this.ivEmojiAnim = ivEmojiAnim;
        this.ivEmojiMask = ivEmojiMask;
        this.firstStar = firstStar;
        this.secondStar = secondStar;
        this.thirdStar = thirdStar;
        this.textView = textView;
        this.textView2 = textView2;
        this.tvEmoji = tvEmoji;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attachToParent decides below whether the
        // root is added to it.
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRatingBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so on failure it identifies the first id not found.
        int i = R.id.btnSubmit;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
        if (button != null) {
            i = R.id.ivFace;
            AppCompatImageView ivEmoji = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivFace);
            if (ivEmoji != null) {
                i = R.id.ivFifthStar;
                LottieAnimationView ivEmojiAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.ivFifthStar);
                if (ivEmojiAnim != null) {
                    i = R.id.ivFirstStar;
                    LottieAnimationView ivEmojiMask = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.ivFirstStar);
                    if (ivEmojiMask != null) {
                        i = R.id.ivFourthStar;
                        LottieAnimationView firstStar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.ivFourthStar);
                        if (firstStar != null) {
                            i = R.id.ivSecondStar;
                            LottieAnimationView secondStar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.ivSecondStar);
                            if (secondStar != null) {
                                i = R.id.ivStarEnd;
                                // ivStarEnd must exist, but only its presence is checked.
                                if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivStarEnd) != null) {
                                    i = R.id.ivThreeStar;
                                    LottieAnimationView thirdStar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.ivThreeStar);
                                    if (thirdStar != null) {
                                        i = R.id.linearLayout;
                                        // linearLayout is required in the same way and is also not
                                        // kept.
                                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout) != null) {
                                            i = R.id.tvCancel;
                                            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCancel);
                                            if (textView != null) {
                                                i = R.id.tvSubTitle;
                                                AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
                                                if (textView2 != null) {
                                                    i = R.id.tvTitle;
                                                    AppCompatTextView tvEmoji = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                    if (tvEmoji != null) {
                                                        // The root must be a RelativeLayout, or this cast
                                                        // throws ClassCastException even though all eleven
                                                        // lookups passed.
                                                        return new DialogRatingBinding((RelativeLayout) rootView, button, ivEmoji, ivEmojiAnim, ivEmojiMask, firstStar, secondStar, thirdStar, textView, textView2, tvEmoji);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with no tvCancel in the layout, i is R.id.tvCancel here, and tvSubTitle and
        // tvTitle are never looked up.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
