/*
 * Binds the dialog_review_dislike layout, exposing an edit field, a tag list, a scroll container
 * and a confirm text. bind casts the root first and then looks up four ids in order. It builds the
 * binding only when all four are found. Otherwise it throws with the name of the first missing id.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class DialogReviewDislikeBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Always the same FrameLayout as rootView when built by bind.
     */
    public final FrameLayout rootLayout;
    public final AppCompatEditText editText;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    /**
     * Holds tv_confirm; the constructor takes it under the parameter name textView.
     */
    public final AppCompatTextView textView4;

    public DialogReviewDislikeBinding(FrameLayout rootView, FrameLayout rootLayout, AppCompatEditText editText, RecyclerView recyclerView, NestedScrollView scrollView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textView4 = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogReviewDislikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReviewDislikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_review_dislike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReviewDislikeBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when every child exists.
        FrameLayout rootLayout = (FrameLayout) rootView;
        // i is set before each lookup so the failure path can name whichever id returned null.
        int i = R.id.et;
        AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.et);
        if (editText != null) {
            i = R.id.rv_tags;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_tags);
            if (recyclerView != null) {
                i = R.id.scroll_view;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                if (scrollView != null) {
                    i = R.id.tv_confirm;
                    AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
                    if (textView4 != null) {
                        // rootLayout is passed twice, filling both rootView and rootLayout with
                        // one object.
                        return new DialogReviewDislikeBinding(rootLayout, rootLayout, editText, recyclerView, scrollView, textView4);
                    }
                }
            }
        }
        // Example: with et present but rv_tags absent, i is R.id.rv_tags and later ids are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
