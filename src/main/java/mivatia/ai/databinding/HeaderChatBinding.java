/*
 * Wraps a chat header layout whose root is a FrameLayout and which exposes no child views. The
 * inflate overloads build the layout detached, add it to a parent only when asked, and hand the
 * root to bind, which only checks and casts it.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mivatia.ai.R;

public final class HeaderChatBinding implements ViewBinding {

    public final FrameLayout rootView;

    public HeaderChatBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderChatBinding bind(@NonNull View view) {
        // A null view throws naming rootView. A non-null view that is not a FrameLayout fails the
        // cast with a ClassCastException.
        if (view != null) {
            return new HeaderChatBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static HeaderChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static HeaderChatBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view. When attachToParent is true, the addView call needs parent to be non-null.
        View root = inflater.inflate(R.layout.header_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
