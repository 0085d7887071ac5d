/*
 * Binds the fragment_create_avatar layout and exposes ten children plus the root. Each inflate
 * overload inflates, optionally attaches to parent, then calls bind. bind resolves fifteen ids in
 * order and throws at the first absent one. ll_bottom, ll_upload, title_bar, tv_title and
 * tv_toggle_all must be present, but they do not reach the constructor.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class FragmentCreateAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * container is bound to cl_reference and input to the et field.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatEditText input;

    /**
     * imageOne is bound to iv_back and imageTwo to iv_close.
     */
    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    /**
     * firstRow is ll_all and secondRow is ll_upload_btn. The ll_upload layout in between is
     * checked but not kept.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * list is rv_style, and generate (declared below) is tv_generate.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView generate;

    /**
     * footer is bound to view_mask.
     */
    @NonNull
    public final View footer;

    /**
     * The constructor does not check its arguments; only bind ensures they came from this layout.
     */
    public FragmentCreateAvatarBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout container, @NonNull AppCompatEditText input,
        @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
        @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
        @NonNull RecyclerView list, @NonNull NestedScrollView scrollView,
        @NonNull AppCompatTextView generate, @NonNull View footer) {
        this.rootView = rootView;
        this.container = container;
        this.input = input;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.list = list;
        this.scrollView = scrollView;
        this.generate = generate;
        this.footer = footer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateAvatarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent only supplies layout params. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(mivatia.ai.R.layout.fragment_create_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateAvatarBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            id = mivatia.ai.R.id.cl_reference;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.et;
            AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.iv_back;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.iv_close;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.ll_all;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.ll_bottom;
            // ll_bottom and ll_upload must exist as LinearLayouts, but neither is passed to the
            // constructor.
            LinearLayout imageOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageOneLayout == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.ll_upload;
            LinearLayout imageTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageTwoLayout == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.ll_upload_btn;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.rv_style;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The scrollView id comes from the com.appsflyer R class, not from mivatia.ai.R. The
            // inflated layout must use that same id value.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // title_bar is required but not stored.
            id = mivatia.ai.R.id.title_bar;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.tv_generate;
            AppCompatTextView generate = ViewBindings.findChildViewById(rootView, id);
            if (generate == null) {
                break missingId;
            }

            // tv_title and tv_toggle_all are required as AppCompatTextViews, but neither reaches
            // the binding.
            id = mivatia.ai.R.id.tv_title;
            AppCompatTextView imageOneText = ViewBindings.findChildViewById(rootView, id);
            if (imageOneText == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.tv_toggle_all;
            AppCompatTextView imageTwoText = ViewBindings.findChildViewById(rootView, id);
            if (imageTwoText == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.view_mask;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; the arguments follow the constructor's
            // order.
            return new FragmentCreateAvatarBinding((ConstraintLayout) rootView, container, input,
                imageOne, imageTwo, firstRow, secondRow, list, scrollView, generate, footer);
        }
        // id holds the last value assigned. For example, if all views up to rv_style are found but
        // scrollView is not, the message names the library's scrollView id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
