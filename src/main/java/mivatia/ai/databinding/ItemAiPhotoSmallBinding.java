/*
 * Binds the small AI photo item: a CardView root, a BorderView found by id borderView, and an
 * image view found by id smallPhotoImage. bind checks the border view first, then the image, and
 * throws naming the absent id. The inflate overloads create the layout detached, attach it to a
 * parent when asked, and pass the root to bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.views.BorderView;

public final class ItemAiPhotoSmallBinding implements ViewBinding {

    public final CardView rootView;
    public final BorderView borderView;
    public final AppCompatImageView photoImage;

    public ItemAiPhotoSmallBinding(CardView rootView, BorderView borderView, AppCompatImageView photoImage) {
        this.rootView = rootView;
        this.borderView = borderView;
        this.photoImage = photoImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPhotoSmallBinding bind(@NonNull View view) {
        // borderView is checked before the image, and each failure names its own id. The
        // photoImage field is filled from the view with id smallPhotoImage, so that id is the one
        // reported when it is missing. The CardView cast runs only after both lookups succeed.
        BorderView borderView = ViewBindings.findChildViewById(view, R.id.borderView);
        if (borderView != null) {
            AppCompatImageView photoImage = ViewBindings.findChildViewById(view, R.id.smallPhotoImage);
            if (photoImage != null) {
                return new ItemAiPhotoSmallBinding((CardView) view, borderView, photoImage);
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.smallPhotoImage)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.borderView)));
        }
    }

    @NonNull
    public static ItemAiPhotoSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the item is not attached anywhere.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemAiPhotoSmallBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that parent only supplies layout params. addView
        // below attaches the item when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ai_photo_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
