/*
 * Binds item_language, checking that children iv_selected and tv_title exist but keeping only the
 * LinearLayout root. Callers that need those children must find them themselves from getRoot. The
 * inflate overloads inflate R.layout.item_language and pass the result to bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class ItemLanguageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public ItemLanguageBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View view) {
        int i = R.id.iv_selected;
        // The lookup result is only null-checked and then dropped, so a missing image view fails
        // binding without ever being stored.
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_selected)) != null) {
            int i2 = R.id.tv_title;
            if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                return new ItemLanguageBinding((LinearLayout) view);
            }
            // Reached only when tv_title is missing, so i switches to its ID and the message names
            // tv_title rather than iv_selected.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is added to viewGroup only when z is true; bind runs in both cases.
        View inflate = layoutInflater.inflate(R.layout.item_language, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
