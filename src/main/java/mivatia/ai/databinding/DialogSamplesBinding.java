/*
 * Binds the dialog_samples layout, exposing a sample list and the view with id view_top under a
 * ConstraintLayout root. bind checks three ids in order and keeps two of them. tv_tip must exist
 * but is not stored.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class DialogSamplesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * Holds view_top and is typed as plain View.
     */
    public final View bottomView;

    public DialogSamplesBinding(ConstraintLayout rootView, RecyclerView recyclerView, View bottomView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.bottomView = bottomView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSamplesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSamplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_samples, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSamplesBinding bind(@NonNull View rootView) {
        // i is updated before each lookup so a failure reports the exact id that was absent.
        int i = R.id.rv_samples;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_samples);
        if (recyclerView != null) {
            i = R.id.tv_tip;
            // tv_tip is required only for its presence.
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip) != null) {
                i = R.id.view_top;
                View viewBottom = ViewBindings.findChildViewById(rootView, R.id.view_top);
                if (viewBottom != null) {
                    // The root must be a ConstraintLayout; any other type throws
                    // ClassCastException here.
                    return new DialogSamplesBinding((ConstraintLayout) rootView, recyclerView, viewBottom);
                }
            }
        }
        // Example: with tv_tip missing, i is R.id.tv_tip and view_top is never looked up.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
