/*
 * Binds a single-choice row made of a check image and a text view inside a linear layout. Both
 * inflate methods end in bind, which fetches the image first and then the text and throws on the
 * first one missing. The resulting object gives callers direct access to both children, so they
 * can update the row without calling findViewById.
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

public final class ItemSingleChoiceBinding implements ViewBinding {

    /**
     * The layout's outermost element; bind casts the given view to LinearLayout.
     */
    @NonNull public final LinearLayout rootView;

    @NonNull public final AppCompatImageView img;
    @NonNull public final AppCompatTextView titleTV;

    public ItemSingleChoiceBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView img,
            @NonNull AppCompatTextView titleTV
    ) {
        this.rootView = rootView;
        this.img = img;
        this.titleTV = titleTV;
    }

    @NonNull @Override
    public View getRoot() {
        return rootView;
    }

    // ---------- inflate ----------
    @NonNull
    public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater uses the parent only for layout params. With attachToParent true, a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // ---------- bind ----------
    @NonNull
    public static ItemSingleChoiceBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.iv_check;
        // The image is checked before the root cast. A layout missing iv_check therefore reports
        // the missing id rather than a ClassCastException.
        @Nullable AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (img == null) throw nullView(rootView, id);

        // Throws ClassCastException if the root is some other view type.
        LinearLayout layout = (LinearLayout) rootView;

        id = R.id.tv_content;
        @Nullable AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleTV == null) throw nullView(rootView, id);

        return new ItemSingleChoiceBinding(
                layout,
                img,
                titleTV
        );
    }

    @NonNull
    private static NullPointerException nullView(@NonNull View rootView, int id) {
        // Resolves the id to its full resource name for the message. It throws
        // Resources.NotFoundException instead if the id is unknown to the root's resources.
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
