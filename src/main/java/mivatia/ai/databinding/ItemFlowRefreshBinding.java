/*
 * Binds the item_flow_refresh layout, whose root is a single AppCompatImageView, so rootView is
 * the only field and getRoot returns the image view itself. Both inflate overloads inflate the
 * layout and finish in bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import mivatia.ai.R;

public final class ItemFlowRefreshBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView rootView;

    public ItemFlowRefreshBinding(@NonNull AppCompatImageView appCompatImageView) {
        this.rootView = appCompatImageView;
    }

    @NonNull
    public static ItemFlowRefreshBinding bind(@NonNull View view) {
        // No child lookups are made; any non-null AppCompatImageView is accepted, and another view
        // type fails the cast.
        if (view != null) {
            return new ItemFlowRefreshBinding((AppCompatImageView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemFlowRefreshBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFlowRefreshBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching and added to viewGroup only when z is true, so a
        // caller passing false must add it itself.
        View inflate = layoutInflater.inflate(R.layout.item_flow_refresh, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
