/*
 * Wraps layout_joined_member: inflate creates the ConstraintLayout tree and bind checks three
 * children in order, iv_bg, tv_congratulation and tv_detail, before building the binding from the
 * root and the iv_bg image view.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class LayoutJoinedMemberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bound from id iv_bg.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    public LayoutJoinedMemberBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView avatarImage) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutJoinedMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutJoinedMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes the returned view the layout root, which bind later casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_joined_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutJoinedMemberBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so the exception always names the first id whose child is
        // absent, for example tv_detail when the first two are found.
        int id = R.id.iv_bg;
        AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
        if (avatarImage != null) {
            id = R.id.tv_congratulation;
            // A child with this id that is not an AppCompatTextView makes the cast throw
            // ClassCastException.
            AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_congratulation);
            if (amountText != null) {
                id = R.id.tv_detail;
                AppCompatTextView todayText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail);
                if (todayText != null) {
                    return new LayoutJoinedMemberBinding((ConstraintLayout) rootView, avatarImage);
                }
            }
        }
        // Reached on any missing child; the message gives its package:type/name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
