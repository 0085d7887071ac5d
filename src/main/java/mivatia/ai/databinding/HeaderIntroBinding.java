/*
 * Binds the intro header layout: a LinearLayout root and one SensitiveTextView found by id
 * introText. The inflate overloads build the layout detached, attach it to a parent when asked,
 * and pass the root to bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.views.selection.SensitiveTextView;

public final class HeaderIntroBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final SensitiveTextView introText;

    public HeaderIntroBinding(LinearLayout rootView, SensitiveTextView introText) {
        this.rootView = rootView;
        this.introText = introText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderIntroBinding bind(@NonNull View view) {
        // The lookup runs before the LinearLayout cast. A missing introText therefore throws a
        // NullPointerException naming that id before the root's type is checked.
        SensitiveTextView introText = ViewBindings.findChildViewById(view, R.id.introText);
        if (introText != null) {
            return new HeaderIntroBinding((LinearLayout) view, introText);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.introText)));
        }
    }

    @NonNull
    public static HeaderIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root has no layout params from a
        // parent.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static HeaderIntroBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached; addView attaches it only when attachToParent is true,
        // which also needs a non-null parent.
        View root = inflater.inflate(R.layout.header_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
