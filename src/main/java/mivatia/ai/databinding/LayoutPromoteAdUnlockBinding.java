/*
 * Binds layout_promote_ad_unlock, which is inflated straight into a required parent, so the parent
 * itself becomes the binding's root and tv_remove is then looked up beneath it.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class LayoutPromoteAdUnlockBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView unlockText;
    @NonNull
    public final View rootView;

    public LayoutPromoteAdUnlockBinding(@NonNull View rootView, @NonNull AppCompatTextView unlockText) {
        this.rootView = rootView;
        this.unlockText = unlockText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPromoteAdUnlockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check so a null parent fails with a named NullPointerException before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root the two-argument inflate attaches the inflated content to parent,
        // which is why parent, not the returned view, is passed to bind.
        inflater.inflate(R.layout.layout_promote_ad_unlock, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutPromoteAdUnlockBinding bind(@NonNull View rootView) {
        int id = R.id.tv_remove;
        AppCompatTextView unlockText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_remove);
        if (unlockText != null) {
            // rootView is kept uncast as a plain View.
            return new LayoutPromoteAdUnlockBinding(rootView, unlockText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
