/*
 * Holds the views of the item_draw_try layout: a FrameLayout root and its image child with ID
 * draw_cover. Both inflate overloads create the layout and end in bind, and bind can also be
 * handed an already inflated root. bind finds the child once and keeps it in a final field, so
 * callers read drawCover without searching the view tree again.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class ItemDrawTryBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView drawCover;

    public ItemDrawTryBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatImageView appCompatImageView) {
        this.rootView = frameLayout;
        this.drawCover = appCompatImageView;
    }

    @NonNull
    public static ItemDrawTryBinding bind(@NonNull View view) {
        // The ID is kept in a local so the exception below can name the view that was not found.
        int i = R.id.draw_cover;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.draw_cover);
        if (appCompatImageView != null) {
            return new ItemDrawTryBinding((FrameLayout) view, appCompatImageView);
        }
        // Reached only when draw_cover is absent under view; the message carries the full resource
        // name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemDrawTryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDrawTryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout parameters; the view is added
        // to it just when z is true, and bind runs either way.
        View inflate = layoutInflater.inflate(R.layout.item_draw_try, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
