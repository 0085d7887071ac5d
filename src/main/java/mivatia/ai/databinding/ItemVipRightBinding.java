/*
 * Binds one entry in a VIP rights list, made of a linear layout root with one required text view.
 * Both inflate methods end in bind, which fetches the text view, throws if it is missing and then
 * casts the root. Callers get the text view directly and can set each entry's text without
 * searching the layout.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class ItemVipRightBinding implements ViewBinding {

    @NonNull public final LinearLayout rootView;
    /**
     * Filled from the view with id tv_content, which bind requires to be present.
     */
    @NonNull public final AppCompatTextView titleTV;

    public ItemVipRightBinding(@NonNull LinearLayout rootView,
                               @NonNull AppCompatTextView titleTV) {
        this.rootView = rootView;
        this.titleTV = titleTV;
    }

    @NonNull @Override
    public View getRoot() {
        return rootView;
    }

    // ---------- inflate ----------
    @NonNull
    public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params from a container are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and, if attachToParent is true, adds it to the parent.
     */
    @NonNull
    public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false defers attaching to the explicit addView. A null parent with
        // attachToParent true therefore fails at addView rather than inside the inflater.
        View root = inflater.inflate(R.layout.item_vip_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // ---------- bind ----------
    @NonNull
    public static ItemVipRightBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.tv_content;
        // This lookup runs before the cast on the next return, so a missing text view is reported
        // by name even if the root type is also wrong.
        @Nullable AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleTV == null) {
            throw nullView(rootView, id);
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemVipRightBinding((LinearLayout) rootView, titleTV);
    }

    @NonNull
    private static NullPointerException nullView(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
