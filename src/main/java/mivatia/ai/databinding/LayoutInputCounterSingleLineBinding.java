/*
 * Wraps layout_input_counter_single_line, whose LinearLayout root holds an edit text with id et
 * and a counter text view with id tv_count; inflate builds the tree and bind resolves both
 * children, throwing for the first one missing. It differs from the multi-line binding only in its
 * layout and root type.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class LayoutInputCounterSingleLineBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final AppCompatTextView counterText;
    @NonNull
    public final LinearLayout rootLayout;

    public LayoutInputCounterSingleLineBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatEditText inputEdit, @NonNull AppCompatTextView counterText) {
        this.rootLayout = rootLayout;
        this.inputEdit = inputEdit;
        this.counterText = counterText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutInputCounterSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInputCounterSingleLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the step below so the view handed to bind is the
        // LinearLayout root, not parent.
        View root = inflater.inflate(R.layout.layout_input_counter_single_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInputCounterSingleLineBinding bind(@NonNull View rootView) {
        // With et present but tv_count absent, id moves to tv_count before that lookup and the
        // exception names it.
        int id = R.id.et;
        AppCompatEditText inputEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.et);
        if (inputEdit != null) {
            id = R.id.tv_count;
            AppCompatTextView counterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_count);
            if (counterText != null) {
                // A root of another type throws ClassCastException here, after both children are
                // found.
                return new LayoutInputCounterSingleLineBinding((LinearLayout) rootView, inputEdit, counterText);
            }
        }
        // The message carries the full resource name of whichever id was last tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
