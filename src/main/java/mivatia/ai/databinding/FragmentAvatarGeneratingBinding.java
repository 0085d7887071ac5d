/*
 * Wraps the inflated fragment_avatar_generating layout so callers reach its root and four children
 * without repeated lookups. Both inflate overloads inflate the layout and then hand the root to
 * bind, and bind can also be called on a view that is already inflated. bind checks every required
 * id before it calls the constructor, so each field of a returned binding is set. When a child is
 * missing, no binding is built and a NullPointerException naming the missing resource is thrown
 * instead.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class FragmentAvatarGeneratingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * Holds the child found under iv_close. The name of a field does not match its layout id, so
     * check bind before relying on a name.
     */
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LinearLayout loadingLayout;

    /**
     * Holds the child found under view_padding_top, typed as a plain View.
     */
    @NonNull
    public final View overlay;

    public FragmentAvatarGeneratingBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout container, @NonNull AppCompatImageView image,
        @NonNull LinearLayout loadingLayout, @NonNull View overlay) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.loadingLayout = loadingLayout;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAvatarGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAvatarGeneratingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so that it uses parent only to build layout params for the root
        // and does not attach it. Attaching is done below, so both values of attachToParent go
        // through the same path.
        View root = inflater.inflate(mivatia.ai.R.layout.fragment_avatar_generating, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAvatarGeneratingBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            // This id comes from the com.appsflyer R class, not from mivatia.ai.R. The lookup only
            // finds the child if the inflated layout uses that same id value.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.iv_close;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.title_bar;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.view_padding_top;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentAvatarGeneratingBinding((ConstraintLayout) rootView, container,
                image, loadingLayout, overlay);
        }
        // id still holds the value assigned just before the failed lookup. For example, if
        // container is found but iv_close is not, the message names iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
