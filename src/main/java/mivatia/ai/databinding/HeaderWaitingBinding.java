/*
 * Binds the waiting header layout, whose root is a LinearLayout. bind requires a Lottie view with
 * id lottieHeaderWaiting to exist, but the binding stores only the root. The inflate overloads
 * build the layout detached and attach it to a parent when asked.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mivatia.ai.R;

public final class HeaderWaitingBinding implements ViewBinding {

    public final LinearLayout rootView;

    public HeaderWaitingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderWaitingBinding bind(@NonNull View view) {
        // The animation view is looked up only to confirm the layout contains it; it is not passed
        // to the constructor. If it is absent, the exception names lottieHeaderWaiting.
        LottieAnimationView animation = ViewBindings.findChildViewById(view, R.id.lottieHeaderWaiting);
        if (animation != null) {
            return new HeaderWaitingBinding((LinearLayout) view);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lottieHeaderWaiting)));
        }
    }

    @NonNull
    public static HeaderWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the layout is created standalone.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static HeaderWaitingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that addView below controls attachment. attachToParent true
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.header_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
