/*
 * Wraps layout_promote_contaner, whose FrameLayout root has no children the binding needs, so bind
 * only checks for null and casts; inflate creates the tree first.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import mivatia.ai.R;

public final class LayoutPromoteContanerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public LayoutPromoteContanerBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutPromoteContanerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPromoteContanerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching returns the layout root itself, so the FrameLayout cast in bind applies to
        // it.
        View root = inflater.inflate(R.layout.layout_promote_contaner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPromoteContanerBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException named rootView instead of producing a
        // binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException for a non-FrameLayout root.
        return new LayoutPromoteContanerBinding((FrameLayout) rootView);
    }
}
