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

/**
 * Binds the views of the dialog_rating layout, including three Lottie star animations and emoji
 * views, with a RelativeLayout root.
 */
public final class DialogRatingBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatButton button;
    public final AppCompatImageView ivEmoji;
    public final LottieAnimationView ivEmojiAnim;
    public final LottieAnimationView ivEmojiMask;
    public final LottieAnimationView firstStar;
    public final LottieAnimationView secondStar;
    public final LottieAnimationView thirdStar;
    public final AppCompatTextView textView;
    public final AppCompatTextView textView2;
    public final AppCompatTextView tvEmoji;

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
        // The root is created unattached and added below only on request, so bind() always
        // receives the layout's own root view.
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRatingBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first null; i is updated before each one so
        // the exception names the first missing view.
        int i = 2131362017;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362017);
        if (button != null) {
            i = 2131362296;
            AppCompatImageView ivEmoji = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362296);
            if (ivEmoji != null) {
                i = 2131362297;
                LottieAnimationView ivEmojiAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362297);
                if (ivEmojiAnim != null) {
                    i = 2131362298;
                    LottieAnimationView ivEmojiMask = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362298);
                    if (ivEmojiMask != null) {
                        i = 2131362299;
                        LottieAnimationView firstStar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362299);
                        if (firstStar != null) {
                            i = 2131362300;
                            LottieAnimationView secondStar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362300);
                            if (secondStar != null) {
                                i = 2131362301;
                                // This id must resolve to an AppCompatImageView in the layout, but
                                // the view is only checked for presence and not stored.
                                if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362301) != null) {
                                    i = 2131362302;
                                    LottieAnimationView thirdStar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362302);
                                    if (thirdStar != null) {
                                        i = 2131362400;
                                        // A LinearLayout that must exist but is not exposed;
                                        // deleting it from the layout makes bind() throw.
                                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362400) != null) {
                                            i = 2131362840;
                                            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362840);
                                            if (textView != null) {
                                                i = 2131362844;
                                                AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362844);
                                                if (textView2 != null) {
                                                    i = 2131362845;
                                                    AppCompatTextView tvEmoji = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362845);
                                                    if (tvEmoji != null) {
                                                        // The root cast requires the layout's top element to
                                                        // be a RelativeLayout.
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
        // Shared failure path for every missing view; the message carries the resource name of id
        // i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
