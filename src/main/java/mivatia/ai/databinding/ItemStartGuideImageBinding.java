/*
 * Binds a guide screen item whose root is a constraint layout holding one required image. bind
 * confirms the image exists and then keeps only the root, so callers reach the image through the
 * root. Inflation always goes through bind, so a layout without the image fails as soon as it is
 * created.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class ItemStartGuideImageBinding implements ViewBinding {

    /**
     * Only the root is stored, and bind casts it to ConstraintLayout.
     */
    @NonNull public final ConstraintLayout rootView;

    public ItemStartGuideImageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull @Override
    public View getRoot() {
        return rootView;
    }

    // ---------- inflate ----------
    @NonNull
    public static ItemStartGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root keeps its own layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStartGuideImageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // With attachToParent true, the parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(mivatia.ai.R.layout.item_start_guide_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // ---------- bind ----------
    @NonNull
    public static ItemStartGuideImageBinding bind(@NonNull View rootView) {
        int id;

        // The image is looked up only to make sure it exists; its reference is not kept.
        id = R.id.image;
        @Nullable AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) throw nullView(rootView, id);

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemStartGuideImageBinding((ConstraintLayout) rootView);
    }

    @NonNull
    private static NullPointerException nullView(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
