/*
 * Binds item_saved_chat, a ConstraintLayout root whose children are looked up by ID in this order:
 * chat_place, left, right, saved, shared, role_content, time and tv_info. bind stops at the first
 * of the eight that is missing and throws with its name. The two image views saved and shared are
 * only checked, and the other six are kept in final fields, with role_content stored as text. Both
 * inflate overloads inflate R.layout.item_saved_chat and return bind's result.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.views.selection.SelectionTextView;

public final class ItemSavedChatBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so its lookup has no cast and a view of any type with ID chat_place is
     * accepted.
     */
    @NonNull
    public final View chatPlace;

    @NonNull
    public final FrameLayout left;

    @NonNull
    public final FrameLayout right;

    /**
     * Holds the child with ID role_content.
     */
    @NonNull
    public final SelectionTextView text;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final SelectionTextView tvInfo;

    public ItemSavedChatBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull SelectionTextView selectionTextView, @NonNull AppCompatTextView appCompatTextView, @NonNull SelectionTextView selectionTextView2) {
        this.rootView = constraintLayout;
        this.chatPlace = view;
        this.left = frameLayout;
        this.right = frameLayout2;
        this.text = selectionTextView;
        this.time = appCompatTextView;
        this.tvInfo = selectionTextView2;
    }

    @NonNull
    public static ItemSavedChatBinding bind(@NonNull View view) {
        // i tracks the first three lookups, chat_place, left and right; the later ones use i2.
        int i = R.id.chat_place;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.chat_place);
        if (findChildViewById != null) {
            i = R.id.left;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.left);
            if (frameLayout != null) {
                i = R.id.right;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.right);
                if (frameLayout2 != null) {
                    // The root is cast only after the first three children are found, so a root of
                    // the wrong type fails here, after those checks.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    // i2 follows the last five lookups; for example, if time is missing, i2 holds
                    // R.id.time when the inner throw runs.
                    int i2 = R.id.saved;
                    // Presence check only; the saved image view is not kept in the binding.
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.saved)) != null) {
                        i2 = R.id.shared;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.shared)) != null) {
                            i2 = R.id.role_content;
                            SelectionTextView selectionTextView = (SelectionTextView) ViewBindings.findChildViewById(view, R.id.role_content);
                            if (selectionTextView != null) {
                                i2 = R.id.time;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.time);
                                if (appCompatTextView != null) {
                                    i2 = R.id.tv_info;
                                    SelectionTextView selectionTextView2 = (SelectionTextView) ViewBindings.findChildViewById(view, R.id.tv_info);
                                    if (selectionTextView2 != null) {
                                        return new ItemSavedChatBinding(constraintLayout, findChildViewById, frameLayout, frameLayout2, selectionTextView, appCompatTextView, selectionTextView2);
                                    }
                                }
                            }
                        }
                    }
                    // Thrown for a failure from saved onward and names the ID held in i2.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
                }
            }
        }
        // Thrown when chat_place, left or right is missing, named through i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSavedChatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSavedChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent receives the view only when z is true; otherwise it only supplies layout
        // parameters.
        View inflate = layoutInflater.inflate(R.layout.item_saved_chat, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
