/*
 * Binds the date header layout: a FrameLayout root holding one text view with id dateText. Either
 * inflate overload builds the layout unattached, adds it to the parent only when asked, and passes
 * the new root to bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class HeaderDateBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final TextView dateText;

    public HeaderDateBinding(FrameLayout rootView, TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderDateBinding bind(@NonNull View view) {
        // The child lookup comes before the FrameLayout cast. So a root that lacks dateText throws
        // the missing-view NullPointerException even if it is not a FrameLayout.
        TextView dateText = ViewBindings.findChildViewById(view, R.id.dateText);
        if (dateText != null) {
            return new HeaderDateBinding((FrameLayout) view, dateText);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.dateText)));
        }
    }

    @NonNull
    public static HeaderDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is built without parent layout params and is
        // not attached anywhere.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static HeaderDateBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here and addView below does the attaching. That call needs
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.header_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
