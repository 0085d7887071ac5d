/*
 * Wraps the inflated search-result card for a role and holds direct references to its avatar, tag
 * list, two text views, two sensitive text views and one extra view. Both inflate methods end in
 * bind, and callers may also call bind directly on a view they have already inflated. bind looks
 * up each required child by id in a fixed order and throws on the first one it cannot find. A
 * binding object therefore exists only once every field has been filled.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.ui.views.selection.SensitiveTextView;
import mivatia.ai.R;

public final class ItemSearchRoleBinding implements ViewBinding {

    /**
     * This is the top of the layout. bind casts whatever view it receives to CardView, so the
     * layout's outermost element must be a CardView.
     */
    @NonNull public final CardView rootView;

    @NonNull public final View divider;
    @NonNull public final AppCompatImageView avatar;
    @NonNull public final RecyclerView tagList;
    @NonNull public final AppCompatTextView title;
    @NonNull public final AppCompatTextView subtitle;
    @NonNull public final SensitiveTextView nameText;
    @NonNull public final SensitiveTextView descriptionText;

    public ItemSearchRoleBinding(
            @NonNull CardView root,
            @NonNull View divider,
            @NonNull AppCompatImageView avatar,
            @NonNull RecyclerView tagList,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle,
            @NonNull SensitiveTextView nameText,
            @NonNull SensitiveTextView descriptionText
    ) {
        this.rootView = root;
        this.divider = divider;
        this.avatar = avatar;
        this.tagList = tagList;
        this.title = title;
        this.subtitle = subtitle;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    @Override
    public View getRoot() { return rootView; }

    @NonNull
    public static ItemSearchRoleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRoleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params from it. Attaching
        // happens on the next line instead, so when attachToParent is true the parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_search_role, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSearchRoleBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cl_root;
        // This constraint layout, and the linear layout further down, are looked up only to
        // require that they exist. bind throws if either is missing, but neither is stored in a
        // field.
        @Nullable ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout == null) throw nullView(rootView, id);

        id = R.id.click_view;
        @Nullable View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) throw nullView(rootView, id);

        id = R.id.iv_avatar;
        @Nullable AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) throw nullView(rootView, id);

        id = R.id.ll_connectors;
        @Nullable LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) throw nullView(rootView, id);

        // The cast throws ClassCastException if the root is not a CardView. It sits among the
        // lookups, so a missing view checked earlier is reported before a wrong root type.
        CardView cardView = (CardView) rootView;

        id = R.id.rv_tags;
        @Nullable RecyclerView tagList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (tagList == null) throw nullView(rootView, id);

        id = R.id.tv_connectors;
        @Nullable AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) throw nullView(rootView, id);

        id = R.id.tv_creator;
        @Nullable AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) throw nullView(rootView, id);

        id = R.id.tv_des;
        @Nullable SensitiveTextView nameText = (SensitiveTextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) throw nullView(rootView, id);

        id = R.id.tv_name;
        @Nullable SensitiveTextView descriptionText = (SensitiveTextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) throw nullView(rootView, id);

        // Every reference is non-null at this point, because each lookup above throws as soon as
        // one is missing.
        return new ItemSearchRoleBinding(
                cardView,
                divider, avatar, tagList, title, subtitle, nameText, descriptionText
        );
    }

    @NonNull
    private static NullPointerException nullView(@NonNull View rootView, int id) {
        // getResourceName gives the full package:type/entry name, so the message shows exactly
        // which id the layout lacks. The exception is returned rather than thrown so that each
        // call site can write throw and the compiler sees that branch end.
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
