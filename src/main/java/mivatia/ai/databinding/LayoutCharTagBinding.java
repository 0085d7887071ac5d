/*
 * Binds the layout_char_tag layout, whose root is a single AppCompatTextView with no children to
 * look up, so binding is just a cast of the inflated root; inflate builds the view and bind wraps
 * it.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import mivatia.ai.R;

public final class LayoutCharTagBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public LayoutCharTagBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCharTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCharTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent, when given, only lends layout
        // parameters, and attaching is done below on request.
        View root = inflater.inflate(R.layout.layout_char_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCharTagBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view is not an AppCompatTextView.
        return new LayoutCharTagBinding((AppCompatTextView) rootView);
    }
}
