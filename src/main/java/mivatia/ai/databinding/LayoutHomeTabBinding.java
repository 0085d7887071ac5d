/*
 * Wraps layout_home_tab: inflate creates the ConstraintLayout tree and bind confirms two required
 * children, a Lottie animation view and a text view, before wrapping the root.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import mivatia.ai.R;

public final class LayoutHomeTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutHomeTabBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the view returned is the layout root that bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeTabBinding bind(@NonNull View rootView) {
        // id follows the current lookup, so if iv_tab exists but tv_off does not, the exception
        // names tv_off.
        int id = R.id.iv_tab;
        // The cast assumes iv_tab is a LottieAnimationView; another class there throws
        // ClassCastException.
        LottieAnimationView imageView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.iv_tab);
        if (imageView != null) {
            id = R.id.tv_off;
            AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_off);
            if (titleTv != null) {
                return new LayoutHomeTabBinding((ConstraintLayout) rootView);
            }
        }
        // Any missing child ends here with a message holding the resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
