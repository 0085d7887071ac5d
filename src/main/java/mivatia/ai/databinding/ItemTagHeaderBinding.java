/*
 * Binds a tag header whose whole layout is one text view, so the binding holds just that view and
 * needs no child lookups. The inflate methods create the view and pass it to bind, which only
 * casts it.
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

/**
 * The root view is the text view itself; the layout has no child views to bind.
 */
public final class ItemTagHeaderBinding implements ViewBinding {

    /**
     * This is both the root and the only view a caller needs to set text on.
     */
    @NonNull public final AppCompatTextView rootView;

    public ItemTagHeaderBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull @Override
    public View getRoot() {
        return rootView;
    }

    // ---------- inflate ----------
    @NonNull
    public static ItemTagHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by hand on the next line, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_tag_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // ---------- bind ----------
    @NonNull
    public static ItemTagHeaderBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with a message naming the argument. Without
        // it, the cast below would pass null through and build a binding around null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view given is not an AppCompatTextView. This is the
        // only way this bind can fail for a non-null view.
        return new ItemTagHeaderBinding((AppCompatTextView) rootView);
    }
}
