/*
 * Wraps layout_input_counter_multi_line, a FrameLayout root with an edit text and a counter text
 * view: inflate builds the tree, bind finds et and then tv_count and stores both with the root.
 * The single-line binding resolves the same two ids but expects a LinearLayout root.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class LayoutInputCounterMultiLineBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final AppCompatTextView counterText;
    @NonNull
    public final FrameLayout rootLayout;

    public LayoutInputCounterMultiLineBinding(@NonNull FrameLayout rootLayout, @NonNull AppCompatEditText inputEdit, @NonNull AppCompatTextView counterText) {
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
    public static LayoutInputCounterMultiLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInputCounterMultiLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns this layout's own FrameLayout root for bind.
        View root = inflater.inflate(R.layout.layout_input_counter_multi_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInputCounterMultiLineBinding bind(@NonNull View rootView) {
        // Lookups run et first, then tv_count; id is updated before each so a null result reports
        // the id that failed.
        int id = R.id.et;
        AppCompatEditText inputEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.et);
        if (inputEdit != null) {
            id = R.id.tv_count;
            AppCompatTextView counterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_count);
            if (counterText != null) {
                // Casting to FrameLayout fails with ClassCastException when the view passed in has
                // another root type, such as the LinearLayout the single-line binding expects.
                return new LayoutInputCounterMultiLineBinding((FrameLayout) rootView, inputEdit, counterText);
            }
        }
        // getResourceName gives the failing id in package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
