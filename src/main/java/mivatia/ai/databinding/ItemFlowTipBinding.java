/*
 * Binds the item_flow_tip layout, a single AppCompatTextView root that both fields point to. The
 * inflate overloads create the view and pass it to bind, and getRoot returns that text view.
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

public final class ItemFlowTipBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    /**
     * Holds the same object as rootView, so text set through tipText changes the root view itself.
     */
    @NonNull
    public final AppCompatTextView tipText;

    public ItemFlowTipBinding(@NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.tipText = appCompatTextView2;
    }

    @NonNull
    public static ItemFlowTipBinding bind(@NonNull View view) {
        if (view != null) {
            // The root is passed for both constructor arguments; no child lookup takes place.
            return new ItemFlowTipBinding((AppCompatTextView) view, (AppCompatTextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemFlowTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFlowTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z false the view is returned unattached, and viewGroup only supplies layout
        // parameters.
        View inflate = layoutInflater.inflate(R.layout.item_flow_tip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
