/*
 * Binds item_role, a CardView root whose children are checked in this order: avatar_parent, image,
 * recent_char, two SensitiveTextView children given by numeric IDs, and tv_tag. bind throws on the
 * first missing child and names its resource; every child except avatar_parent is kept in a final
 * field. The inflate overloads inflate R.layout.item_role and hand the view to bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.views.ForegroundImageView;
import mivatia.ai.ui.views.selection.SensitiveTextView;

public final class ItemRoleBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final ForegroundImageView image;

    @NonNull
    public final RecyclerView recentChar;

    @NonNull
    public final SensitiveTextView title;

    @NonNull
    public final SensitiveTextView description;

    @NonNull
    public final AppCompatTextView tvTag;

    public ItemRoleBinding(@NonNull CardView cardView, @NonNull ForegroundImageView foregroundImageView, @NonNull RecyclerView recyclerView, @NonNull SensitiveTextView sensitiveTextView, @NonNull SensitiveTextView sensitiveTextView2, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = cardView;
        this.image = foregroundImageView;
        this.recentChar = recyclerView;
        // title and description come from the two numeric-ID lookups, in order: the first ID fills
        // title, the second fills description.
        this.title = sensitiveTextView;
        this.description = sensitiveTextView2;
        this.tvTag = appCompatTextView;
    }

    @NonNull
    public static ItemRoleBinding bind(@NonNull View view) {
        // i is updated before each lookup so the exception names the first child not found.
        int i = R.id.avatar_parent;
        // avatar_parent only has to exist; it is not stored.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.avatar_parent)) != null) {
            i = R.id.image;
            ForegroundImageView foregroundImageView = (ForegroundImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (foregroundImageView != null) {
                // The root is cast only after image is found, so a root of the wrong type fails at
                // this point.
                CardView cardView = (CardView) view;
                i = R.id.recent_char;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recent_char);
                if (recyclerView != null) {
                    // This child is looked up by a literal integer ID rather than an R.id
                    // constant; i still gets it, so getResourceName can report the name if the
                    // view is missing.
                    i = 2131362877;
                    SensitiveTextView sensitiveTextView = (SensitiveTextView) ViewBindings.findChildViewById(view, 2131362877);
                    if (sensitiveTextView != null) {
                        // Second literal ID; the view found here becomes description.
                        i = 2131362917;
                        SensitiveTextView sensitiveTextView2 = (SensitiveTextView) ViewBindings.findChildViewById(view, 2131362917);
                        if (sensitiveTextView2 != null) {
                            i = R.id.tv_tag;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_tag);
                            if (appCompatTextView != null) {
                                return new ItemRoleBinding(cardView, foregroundImageView, recyclerView, sensitiveTextView, sensitiveTextView2, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reports the ID that i holds, either an R.id constant or one of the two literal IDs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemRoleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether viewGroup receives the view; bind runs on it in either case.
        View inflate = layoutInflater.inflate(R.layout.item_role, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
