/*
 * Binds the local-test layout, a NestedScrollView whose one required child is main_layout, a
 * LinearLayout. inflate creates the view tree and passes it to bind, which throws if that child is
 * missing.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class ActivityLocalTestBinding implements ViewBinding {
    public final NestedScrollView root;
    /**
     * Holds the main_layout child.
     */
    public final LinearLayout linearLayout;

    public ActivityLocalTestBinding(NestedScrollView root, LinearLayout linearLayout) {
        this.root = root;
        this.linearLayout = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityLocalTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_local_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalTestBinding bind(@NonNull View rootView) {
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_layout);
        if (linearLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.main_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityLocalTestBinding((NestedScrollView) rootView, linearLayout);
    }
}
