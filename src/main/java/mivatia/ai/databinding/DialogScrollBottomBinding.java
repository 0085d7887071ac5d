/*
 * Binds the dialog_scroll_bottom layout, whose single required child is a Lottie animation under a
 * FrameLayout root.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mivatia.ai.R;

public final class DialogScrollBottomBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Holds the view with id lottie_scroll.
     */
    public final LottieAnimationView animationView;

    public DialogScrollBottomBinding(FrameLayout rootView, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogScrollBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScrollBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_scroll_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScrollBottomBinding bind(@NonNull View rootView) {
        // No running id variable is needed because there is only one lookup.
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottie_scroll);
        if (animationView == null) {
            // A missing lottie_scroll is reported as a NullPointerException carrying its resource
            // name.
            String missingId = rootView.getResources().getResourceName(R.id.lottie_scroll);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The FrameLayout cast comes after the lookup, so a wrong root type fails only once the
        // animation view has been found.
        return new DialogScrollBottomBinding((FrameLayout) rootView, animationView);
    }
}
