/*
 * Binds the AI photo item: a ConstraintLayout root, a ConstraintLayout Group with id photoGroup,
 * and an image view with id photoImage. bind checks the group first, then the image, and throws
 * naming whichever is absent. The inflate overloads create the layout detached, attach it to a
 * parent when asked, and pass the root to bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class ItemAiPhotoBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Group is the ConstraintLayout helper that applies visibility and elevation to the views it
     * references.
     */
    public final Group photoGroup;
    public final AppCompatImageView photoImage;

    public ItemAiPhotoBinding(ConstraintLayout rootView, Group photoGroup, AppCompatImageView photoImage) {
        this.rootView = rootView;
        this.photoGroup = photoGroup;
        this.photoImage = photoImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPhotoBinding bind(@NonNull View view) {
        // photoGroup is checked before photoImage, and each missing view throws with its own id.
        // For example, if the group is present but photoImage is absent, the message names
        // photoImage. The ConstraintLayout cast happens only after both are found.
        Group photoGroup = ViewBindings.findChildViewById(view, R.id.photoGroup);
        if (photoGroup != null) {
            AppCompatImageView photoImage = ViewBindings.findChildViewById(view, R.id.photoImage);
            if (photoImage != null) {
                return new ItemAiPhotoBinding((ConstraintLayout) view, photoGroup, photoImage);
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.photoImage)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.photoGroup)));
        }
    }

    @NonNull
    public static ItemAiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the item is built standalone.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemAiPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; addView below attaches only when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_ai_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
