/*
 * Binds the dialog_report layout, exposing a sample list and one plain view beside the root. bind
 * requires four ids in order and keeps only two of them. The text views tv_tip and tv_title must
 * exist but are not exposed.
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

public final class DialogReportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * Holds the view with id view_top.
     */
    public final View bottomView;

    public DialogReportBinding(ConstraintLayout rootView, RecyclerView recyclerView, View bottomView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.bottomView = bottomView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportBinding bind(@NonNull View rootView) {
        // i tracks the id under test so that a failed lookup can be named in the exception below.
        int i = R.id.rv_samples;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_samples);
        if (recyclerView != null) {
            i = R.id.tv_tip;
            // Both titles are checked for presence only.
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip) != null) {
                i = R.id.tv_title;
                if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title) != null) {
                    i = R.id.view_top;
                    View viewBottom = ViewBindings.findChildViewById(rootView, R.id.view_top);
                    if (viewBottom != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException after all lookups have passed.
                        return new DialogReportBinding((ConstraintLayout) rootView, recyclerView, viewBottom);
                    }
                }
            }
        }
        // Example: if only view_top is missing, i is R.id.view_top and its resource name goes into
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
