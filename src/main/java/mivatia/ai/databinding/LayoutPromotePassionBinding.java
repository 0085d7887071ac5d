package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.ui.views.widget.CountDownTextView;

/**
 * Merge-style binding: the views are inflated into the parent, which then serves as the root.
 */
public final class LayoutPromotePassionBinding implements ViewBinding {
    @NonNull
    public final CountDownTextView countDownText;
    @NonNull
    public final AppCompatTextView passionText;
    @NonNull
    public final View rootView;

    public LayoutPromotePassionBinding(@NonNull View rootView, @NonNull CountDownTextView countDownText, @NonNull AppCompatTextView passionText) {
        this.rootView = rootView;
        this.countDownText = countDownText;
        this.passionText = passionText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPromotePassionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A parent is required, because the inflated children attach to it directly.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(2131558654, parent);
        // Binds against the parent, so both children are searched among all of the parent's
        // children.
        return bind(parent);
    }

    @NonNull
    public static LayoutPromotePassionBinding bind(@NonNull View rootView) {
        // The countdown text is checked first, so if both are missing, the error names the
        // countdown.
        int id = 2131362865;
        CountDownTextView countDownText = (CountDownTextView) ViewBindings.findChildViewById(rootView, 2131362865);
        if (countDownText != null) {
            id = 2131362982;
            AppCompatTextView passionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362982);
            if (passionText != null) {
                return new LayoutPromotePassionBinding(rootView, countDownText, passionText);
            }
        }
        // Thrown as a NullPointerException naming the first missing child by resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
