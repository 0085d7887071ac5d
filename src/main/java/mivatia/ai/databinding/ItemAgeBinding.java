/*
 * Binds the age list item: a LinearLayoutCompat root and a text view with id ageText. bind stores
 * the same root object in both rootLayout and contentLayout. The inflate overloads create the
 * layout detached, attach it to a parent when asked, and pass its root to bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class ItemAgeBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;

    /**
     * This is the same object as rootLayout, because bind passes the root view for both
     * parameters.
     */
    public final LinearLayoutCompat contentLayout;
    public final AppCompatTextView ageText;

    public ItemAgeBinding(LinearLayoutCompat rootLayout, LinearLayoutCompat contentLayout, AppCompatTextView ageText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.ageText = ageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAgeBinding bind(@NonNull View view) {
        // The cast runs before the lookup. A root of another type therefore throws a
        // ClassCastException before ageText is ever checked.
        LinearLayoutCompat layout = (LinearLayoutCompat)view;
        AppCompatTextView ageText = ViewBindings.findChildViewById(view, R.id.ageText);
        if (ageText != null) {
            return new ItemAgeBinding(layout, layout, ageText);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ageText)));
        }
    }

    @NonNull
    public static ItemAgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the item with no parent and no attachment.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemAgeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, and attachment happens only through addView below.
        // That call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
