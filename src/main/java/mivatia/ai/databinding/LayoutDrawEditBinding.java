/*
 * Wraps layout_draw_edit, a ConstraintLayout root holding an edit text, text views, image views,
 * plain views and a RecyclerView. inflate creates the tree and bind resolves eleven child ids one
 * after another, each nested inside the success of the previous, so the first missing id stops the
 * search and is named in the thrown exception. The resolved views are stored in public final
 * fields for callers to use directly.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class LayoutDrawEditBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final AppCompatEditText inputText;
    @NonNull
    public final AppCompatTextView counterText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field declaration order; bind passes views in this order: root,
     * edit, edit_hint, iv_clear, iv_dice, rv_style, tv_generate, view_dice, view_idea.
     */
    public LayoutDrawEditBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatEditText inputText, @NonNull AppCompatTextView counterText, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView actionText, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootLayout = rootLayout;
        this.inputText = inputText;
        this.counterText = counterText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutDrawEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no layout parameters from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root, which bind requires
        // to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_draw_edit, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating keeps the inflated root as the view bound below,
            // instead of the parent the inflater would return when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrawEditBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress: for example if rv_style is absent, id was set to
        // rv_style just before, the nesting falls through, and the exception names rv_style.
        int id = R.id.edit;
        // Each cast assumes the layout declares that widget type; a child with the right id but
        // another class throws ClassCastException rather than the missing-view exception.
        AppCompatEditText inputText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.edit);
        if (inputText != null) {
            id = R.id.edit_hint;
            AppCompatTextView counterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.edit_hint);
            if (counterText != null) {
                id = R.id.iv_clear;
                AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_clear);
                if (firstIcon != null) {
                    id = R.id.iv_dice;
                    AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dice);
                    if (secondIcon != null) {
                        id = R.id.iv_idea;
                        AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_idea);
                        if (thirdIcon != null) {
                            id = R.id.rv_style;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_style);
                            if (recyclerView != null) {
                                id = R.id.tv_generate;
                                AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_generate);
                                if (actionText != null) {
                                    id = R.id.tv_idea;
                                    AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_idea);
                                    if (firstLabel != null) {
                                        id = R.id.tv_surprise;
                                        AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_surprise);
                                        if (secondLabel != null) {
                                            id = R.id.view_dice;
                                            View firstDivider = ViewBindings.findChildViewById(rootView, R.id.view_dice);
                                            if (firstDivider != null) {
                                                id = R.id.view_idea;
                                                View secondDivider = ViewBindings.findChildViewById(rootView, R.id.view_idea);
                                                if (secondDivider != null) {
                                                    // The root is cast only after every child is found,
                                                    // so a wrong root type surfaces after the lookups
                                                    // succeed.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                    return new LayoutDrawEditBinding(constraintLayout, inputText, counterText, firstIcon, secondIcon, recyclerView, actionText, firstDivider, secondDivider);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the package:type/name
        // of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
