/*
 * Binds a rewarded-ad layout holding a background image and two text lines under a constraint
 * layout root. Both inflate methods end in bind, which fetches the image, then the detail text,
 * then the number text, and throws on the first one missing. The binding keeps all three children
 * so callers can fill them in directly. Construction only succeeds once every reference has been
 * found.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class LayoutAdRewardedBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * Filled from the view with id iv_bg.
     */
    @NonNull public final AppCompatImageView img;
    /**
     * Filled from tv_rewarded_detail; line2 below is filled from tv_rewarded_num.
     */
    @NonNull public final AppCompatTextView line1;
    @NonNull public final AppCompatTextView line2;

    public LayoutAdRewardedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView img,
            @NonNull AppCompatTextView line1,
            @NonNull AppCompatTextView line2
    ) {
        this.rootView = rootView;
        this.img = img;
        this.line1 = line1;
        this.line2 = line2;
    }

    @NonNull
    @Override public View getRoot() { return rootView; }

    @NonNull
    public static LayoutAdRewardedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdRewardedBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent only gives the inflater layout params. Attaching is done manually, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_ad_rewarded, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutAdRewardedBinding bind(@NonNull View rootView) {
        int id;

        // The lookup order decides which id is reported when several are missing. For example, if
        // both iv_bg and tv_rewarded_num are absent, only iv_bg is named, because the first throw
        // ends bind.
        id = R.id.iv_bg;
        @Nullable AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (img == null) throw nullView(rootView, id);

        id = R.id.tv_rewarded_detail;
        @Nullable AppCompatTextView line1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) throw nullView(rootView, id);

        id = R.id.tv_rewarded_num;
        @Nullable AppCompatTextView line2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (line2 == null) throw nullView(rootView, id);

        // The root cast happens last, after all three lookups. A wrong root type is reported only
        // when no child is missing.
        return new LayoutAdRewardedBinding((ConstraintLayout) rootView, img, line1, line2);
    }

    @NonNull
    private static NullPointerException nullView(@NonNull View rootView, int id) {
        // getResourceName throws Resources.NotFoundException if the id is unknown. Otherwise the
        // message carries the full package:type/entry name.
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
