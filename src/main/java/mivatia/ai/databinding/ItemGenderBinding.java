/*
 * Binds item_gender: a LinearLayoutCompat root holding an icon with ID iv_icon and a label with ID
 * tv_name. bind looks up the children in that order and throws on the first missing one, naming
 * it. Both inflate overloads inflate R.layout.item_gender and return bind's result, after adding
 * the view to the parent when asked.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class ItemGenderBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * bind puts the root into this field as well, so genderLayout and rootView are the same
     * LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat genderLayout;

    @NonNull
    public final AppCompatImageView genderIcon;

    @NonNull
    public final AppCompatTextView genderText;

    public ItemGenderBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = linearLayoutCompat;
        this.genderLayout = linearLayoutCompat2;
        this.genderIcon = appCompatImageView;
        this.genderText = appCompatTextView;
    }

    @NonNull
    public static ItemGenderBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before the children are checked.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
        // i always holds the ID being searched; if iv_icon is found but tv_name is not, i is
        // R.id.tv_name when the throw runs, and the message names tv_name.
        int i = R.id.iv_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (appCompatImageView != null) {
            i = R.id.tv_name;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_name);
            if (appCompatTextView != null) {
                // The root is given for both the rootView and the genderLayout arguments.
                return new ItemGenderBinding(linearLayoutCompat, linearLayoutCompat, appCompatImageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemGenderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGenderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached; added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_gender, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
