/*
 * Wraps the layout_container layout: inflate creates the view tree, and bind finds three required
 * children under the FrameLayout root and holds them with the root. Lookups run in a fixed order,
 * container, iv_back, then title_bar, and the first one missing ends the chain with an exception
 * that names it.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class LayoutContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView imageView;

    public LayoutContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    @Override
    // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is the layout root itself
        // rather than parent.
        View root = inflater.inflate(mivatia.ai.R.layout.layout_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContainerBinding bind(@NonNull View rootView) {
        // id always holds the resource being looked up, so when a lookup returns null the throw
        // below reports that id; for example a missing iv_back leaves id at iv_back.
        int id = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            id = mivatia.ai.R.id.iv_back;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.iv_back);
            if (imageView != null) {
                id = mivatia.ai.R.id.title_bar;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.title_bar);
                if (contentLayout != null) {
                    // The root cast to FrameLayout throws ClassCastException for any other root
                    // type.
                    return new LayoutContainerBinding((FrameLayout) rootView, container, imageView, contentLayout);
                }
            }
        }
        // getResourceName turns the id into its full package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
