/*
 * Binds the fragment_create_avatar_confirm layout and exposes five image views, a LinearLayout,
 * three text views, two plain Views and the root. The inflate overloads inflate without attaching,
 * attach on request, then call bind. bind resolves seventeen ids in order. Six of them
 * (card_profile, guide_center, title_bar, tv_avatar, tv_profile and tv_title) must be present but
 * are not handed to the constructor. The first absent id aborts the bind with a
 * NullPointerException that names it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class FragmentCreateAvatarConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * firstImage is iv_avatar, secondImage is iv_back and thirdImage is iv_close.
     */
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    /**
     * fourthImage is iv_confirm and fifthImage is iv_profile.
     */
    @NonNull
    public final AppCompatImageView fourthImage;

    @NonNull
    public final AppCompatImageView fifthImage;

    /**
     * imageLayout is bound to ll_confirm.
     */
    @NonNull
    public final LinearLayout imageLayout;

    /**
     * firstText is tv_clip, secondText is tv_confirm and text is tv_upload.
     */
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView text;

    /**
     * firstDivider is view_avatar and secondDivider is view_profile.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * The parameters follow the field order. bind passes them by position, so changing one order
     * means changing the other.
     */
    public FragmentCreateAvatarConfirmBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
        @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
        @NonNull AppCompatImageView fifthImage, @NonNull LinearLayout imageLayout,
        @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
        @NonNull AppCompatTextView text, @NonNull View firstDivider,
        @NonNull View secondDivider) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.imageLayout = imageLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.text = text;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateAvatarConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateAvatarConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; passing true for attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_create_avatar_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateAvatarConfirmBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            // card_profile must be a CardView in the layout, but it is not kept.
            id = R.id.card_profile;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // A Guideline is a View, so it is found like any other child and must be present,
            // though it is not stored.
            id = R.id.guide_center;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.iv_profile;
            AppCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = R.id.ll_confirm;
            LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            // title_bar and tv_avatar, which follow, are required but not passed on.
            id = R.id.title_bar;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_avatar;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_clip;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // tv_profile and tv_title, which follows, must exist as AppCompatTextViews, but
            // neither reaches the binding.
            id = R.id.tv_profile;
            AppCompatTextView random = ViewBindings.findChildViewById(rootView, id);
            if (random == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.view_avatar;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.view_profile;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            // image1 to image5 map to firstImage to fifthImage in lookup order. The root must be a
            // ConstraintLayout or the cast throws.
            return new FragmentCreateAvatarConfirmBinding((ConstraintLayout) rootView, image1,
                image2, image3, image4, image5, imageLayout, firstText, secondText, text,
                firstDivider, secondDivider);
        }
        // id still holds the value assigned just before the failed lookup. For example, if every
        // view before iv_confirm is found, the message names iv_confirm, whatever follows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
