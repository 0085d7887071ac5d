/*
 * Wraps layout_review_in_rv: inflate builds the tree under a FrameLayout root, and bind looks up
 * iv_dislike, iv_like, ll_button and lottie_view in that order, storing all four with the root.
 * The nesting means each lookup runs only if the previous one succeeded, and the first null result
 * is reported through the exception.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import mivatia.ai.R;

public final class LayoutReviewInRvBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Bound from iv_dislike and typed only as View, with no cast applied.
     */
    @NonNull
    public final View firstView;
    /**
     * Bound from iv_like, also kept as a plain View.
     */
    @NonNull
    public final View secondView;
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Constructor order follows bind: root, iv_dislike, iv_like, ll_button, lottie_view.
     */
    public LayoutReviewInRvBinding(@NonNull FrameLayout rootLayout, @NonNull View firstView, @NonNull View secondView, @NonNull LinearLayout contentLayout, @NonNull LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutReviewInRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReviewInRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the FrameLayout root for bind rather than
        // parent.
        View root = inflater.inflate(R.layout.layout_review_in_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReviewInRvBinding bind(@NonNull View rootView) {
        // Example: if iv_dislike and iv_like exist but ll_button does not, id is ll_button when
        // the nesting falls through, and the message names it.
        int id = R.id.iv_dislike;
        View firstView = ViewBindings.findChildViewById(rootView, R.id.iv_dislike);
        if (firstView != null) {
            id = R.id.iv_like;
            View secondView = ViewBindings.findChildViewById(rootView, R.id.iv_like);
            if (secondView != null) {
                id = R.id.ll_button;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_button);
                if (contentLayout != null) {
                    id = R.id.lottie_view;
                    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottie_view);
                    if (animationView != null) {
                        // The FrameLayout cast runs only after all four children are found.
                        return new LayoutReviewInRvBinding((FrameLayout) rootView, firstView, secondView, contentLayout, animationView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
