/*
 * Wraps layout_custom_toast_text, a FrameLayout holding one required text view; inflate creates
 * the tree and bind checks for the child and builds the binding, failing with a named missing-view
 * exception otherwise.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class LayoutCustomToastTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final FrameLayout rootLayout;

    public LayoutCustomToastTextBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout containerLayout, @NonNull AppCompatTextView messageText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutCustomToastTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomToastTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind then expects to be
        // a FrameLayout.
        View root = inflater.inflate(mivatia.ai.R.layout.layout_custom_toast_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomToastTextBinding bind(@NonNull View rootView) {
        // Cast first, so a root of another type fails with ClassCastException before any child
        // lookup.
        FrameLayout frameLayout = (FrameLayout) rootView;
        int id = R.id.text;
        // Looks up the text id among the root's descendants; a null result skips to the throw,
        // whose message names text because id was set to it.
        AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text);
        if (messageText != null) {
            return new LayoutCustomToastTextBinding(frameLayout, frameLayout, messageText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
