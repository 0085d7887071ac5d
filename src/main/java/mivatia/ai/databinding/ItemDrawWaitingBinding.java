/*
 * Wraps the item_draw_waiting layout, whose LinearLayout root is the only view referenced here.
 * Both inflate overloads build the layout and pass it to bind, which only casts the root, and
 * getRoot returns that same LinearLayout.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mivatia.ai.R;

public final class ItemDrawWaitingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public ItemDrawWaitingBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ItemDrawWaitingBinding bind(@NonNull View view) {
        // No children are checked: a root of another type fails the cast with ClassCastException,
        // and a null view ends in a NullPointerException with message rootView.
        if (view != null) {
            return new ItemDrawWaitingBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemDrawWaitingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDrawWaitingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if given, only supplies layout parameters here; the view joins it only when
        // z is true.
        View inflate = layoutInflater.inflate(R.layout.item_draw_waiting, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
