/*
 * Binds the character-idea list item: a LinearLayout root and a text view with id ideaText. The
 * inflate overloads create the layout detached, attach it to a parent when asked, and pass the
 * root to bind, which casts it and looks up the text view.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class ItemCharIdeaBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final AppCompatTextView ideaText;

    public ItemCharIdeaBinding(LinearLayout rootView, AppCompatTextView ideaText) {
        this.rootView = rootView;
        this.ideaText = ideaText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharIdeaBinding bind(@NonNull View view) {
        // The cast runs before the lookup. A root that is not a LinearLayout throws a
        // ClassCastException before ideaText is checked, while a LinearLayout without ideaText
        // throws a NullPointerException naming that id.
        LinearLayout layout = (LinearLayout)view;
        AppCompatTextView ideaText = ViewBindings.findChildViewById(view, R.id.ideaText);
        if (ideaText != null) {
            return new ItemCharIdeaBinding(layout, ideaText);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ideaText)));
        }
    }

    @NonNull
    public static ItemCharIdeaBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the item is created standalone.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemCharIdeaBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, and addView below attaches the item only when asked. That
        // call requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_char_idea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
