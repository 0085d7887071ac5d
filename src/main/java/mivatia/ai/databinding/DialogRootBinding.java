/*
 * Binds the dialog_root layout to a container frame and a second plain view under a LinearLayout
 * root. bind looks up two ids in order and throws naming the first one that is missing.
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

import mivatia.ai.R;

public final class DialogRootBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Holds the view with id fl_container.
     */
    public final FrameLayout frameLayout;
    /**
     * Holds the view with id view_out, typed only as View, so any widget type with that id fits.
     */
    public final View footerView;

    public DialogRootBinding(LinearLayout rootView, FrameLayout frameLayout, View footerView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.footerView = footerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRootBinding bind(@NonNull View rootView) {
        // i names fl_container until that lookup passes, then view_out.
        int i = R.id.fl_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_container);
        if (frameLayout != null) {
            i = R.id.view_out;
            View footerView = ViewBindings.findChildViewById(rootView, R.id.view_out);
            if (footerView != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new DialogRootBinding((LinearLayout) rootView, frameLayout, footerView);
            }
        }
        // Example: if fl_container is missing, i is still R.id.fl_container and view_out is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
