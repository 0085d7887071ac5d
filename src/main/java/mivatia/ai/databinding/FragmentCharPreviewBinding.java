/*
 * Binds the fragment_char_preview layout, exposing eleven of its children plus the
 * ConstraintLayout root. As in the other bindings, inflate inflates without attaching, optionally
 * adds the root to parent, and then delegates to bind. bind resolves sixteen ids in a fixed order
 * and stops at the first one that is absent. Five of those views, from cl_bottom_bar, cl_content,
 * ll_intro, title_bar and tv_title, must exist but are not passed to the constructor, so callers
 * can reach them only through the root.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mivatia.ai.ui.views.selection.SelectionTextView;
import mivatia.ai.R;

public final class FragmentCharPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound to lottie_play, the only Lottie view in this layout.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final FrameLayout firstFrame;

    /**
     * firstImage is bound to iv_bg and secondImage to iv_close. The frames map the same way, with
     * fl_play as firstFrame and fl_prologue as secondFrame.
     */
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final View firstDivider;

    /**
     * Bound to tv_prologue. If that id is not a SelectionTextView in the layout, the generic
     * lookup's result fails its cast at the assignment in bind.
     */
    @NonNull
    public final SelectionTextView selectionText;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final AppCompatImageView secondImage;

    /**
     * firstDivider is view_bottom_padding and secondDivider is view_top. Both are plain Views.
     */
    @NonNull
    public final View secondDivider;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameter order differs from the field order. bind passes its arguments by position, so
     * any change to this order must be mirrored in bind's constructor call.
     */
    public FragmentCharPreviewBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
        @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
        @NonNull LottieAnimationView animation, @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView descriptionText,
        @NonNull SelectionTextView selectionText, @NonNull View firstDivider,
        @NonNull View secondDivider) {
        this.rootView = rootView;
        this.animation = animation;
        this.descriptionText = descriptionText;
        this.firstFrame = firstFrame;
        this.firstImage = firstImage;
        this.firstDivider = firstDivider;
        this.selectionText = selectionText;
        this.secondFrame = secondFrame;
        this.secondImage = secondImage;
        this.secondDivider = secondDivider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCharPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCharPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent is used only for layout params. Attaching, if
        // asked for, happens right after.
        View root = inflater.inflate(R.layout.fragment_char_preview, parent, false);
        // attachToParent set to true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCharPreviewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            // cl_bottom_bar and cl_content are type-checked as ConstraintLayouts and must be
            // present, but the found views are not constructor arguments.
            id = R.id.cl_bottom_bar;
            ConstraintLayout chart1 = ViewBindings.findChildViewById(rootView, id);
            if (chart1 == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout chart2 = ViewBindings.findChildViewById(rootView, id);
            if (chart2 == null) {
                break missingId;
            }

            id = R.id.fl_play;
            FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstFrame == null) {
                break missingId;
            }

            id = R.id.fl_prologue;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            // ll_intro is required here as a LinearLayout, but it is not passed on to the binding.
            id = R.id.ll_intro;
            LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.lottie_play;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            // title_bar is required but not stored, like the other four extra lookups.
            id = R.id.title_bar;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_create;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tv_prologue;
            // Because of the type check at this assignment, a layout change to tv_prologue's class
            // would fail here even when the id exists.
            SelectionTextView selectionText = ViewBindings.findChildViewById(rootView, id);
            if (selectionText == null) {
                break missingId;
            }

            // tv_title must exist, but the view is not kept; titleText comes from tv_create
            // instead.
            id = R.id.tv_title;
            AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.view_bottom_padding;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.view_top;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            // Positional mapping: image1 (iv_bg) becomes firstImage, image2 (iv_close) becomes
            // secondImage, and title, subtitle and description come from tv_create, tv_edit and
            // tv_intro. The root must be a ConstraintLayout or the cast throws.
            return new FragmentCharPreviewBinding((ConstraintLayout) rootView, firstFrame,
                secondFrame, image1, image2, animation, title, subtitle, description,
                selectionText, firstDivider, secondDivider);
        }
        // id names the first absent view in lookup order. For example, if every view before
        // lottie_play is found, the message names lottie_play even when later ids are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
