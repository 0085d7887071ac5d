/*
 * Binds a pressable text item made of an icon, a title and a bar view. The layout's views are
 * placed straight into a caller-supplied container, so that container becomes the root. The single
 * inflate method requires a parent, inflates into it and then binds against it. bind fetches the
 * icon, title and bar in that order and throws on the first one missing.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class ItemTextPressBinding implements ViewBinding {

    /**
     * Typed as a plain View because, after inflate, the root is whatever container the caller
     * passed in.
     */
    @NonNull public final View rootView;

    @NonNull public final AppCompatImageView img;
    @NonNull public final AppCompatTextView titleTV;
    @NonNull public final View v;

    public ItemTextPressBinding(
            @NonNull View rootView,
            @NonNull AppCompatImageView img,
            @NonNull AppCompatTextView titleTV,
            @NonNull View v
    ) {
        this.rootView = rootView;
        this.img = img;
        this.titleTV = titleTV;
        this.v = v;
    }

    @NonNull @Override
    public View getRoot() {
        return rootView;
    }

    // ---------- inflate ----------
    /** The layout's views are added straight into the parent, so the parent is bound as root. */
    @NonNull
    public static ItemTextPressBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        // This check makes a null parent fail with a message naming the argument.
        if (parent == null) throw new NullPointerException("parent");
        // With a non-null root and no attach flag, the inflater adds the layout's views to the
        // parent. The returned view is not needed, because the children now live under the parent.
        inflater.inflate(R.layout.item_text_press, parent);
        // Binding against the parent means the lookups search all of its children, including any
        // views the parent already held before this call.
        return bind(parent);
    }

    // ---------- bind ----------
    @NonNull
    public static ItemTextPressBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.iv_icon;
        @Nullable AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (img == null) throw nullView(rootView, id);

        id = R.id.tv_title;
        @Nullable AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleTV == null) throw nullView(rootView, id);

        id = R.id.view_bar;
        @Nullable View v = ViewBindings.findChildViewById(rootView, id);
        if (v == null) throw nullView(rootView, id);

        // The root is stored without a cast, so bind accepts any view type as long as the three
        // children are found under it.
        return new ItemTextPressBinding(rootView, img, titleTV, v);
    }

    @NonNull
    private static NullPointerException nullView(@NonNull View rootView, int id) {
        // Builds the message from the full resource name of the id that failed. It throws
        // Resources.NotFoundException instead if the id cannot be resolved.
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
