/*
 * Binds the item_flow_tag layout, which is a lone AppCompatTextView acting as the root. rootView
 * is the only field, and both inflate overloads inflate R.layout.item_flow_tag and return what
 * bind builds from it.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import mivatia.ai.R;

public final class ItemFlowTagBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    public ItemFlowTagBinding(@NonNull AppCompatTextView appCompatTextView) {
        this.rootView = appCompatTextView;
    }

    @NonNull
    public static ItemFlowTagBinding bind(@NonNull View view) {
        // bind does no child lookups; it only casts the root, so a root of another type throws
        // ClassCastException.
        if (view != null) {
            return new ItemFlowTagBinding((AppCompatTextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemFlowTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFlowTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; viewGroup gives layout parameters and receives the view only when
        // z is true.
        View inflate = layoutInflater.inflate(R.layout.item_flow_tag, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
