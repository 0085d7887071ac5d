/*
 * Builds or wraps the item_prompt_word view tree, a ConstraintLayout root with one title text.
 * Both inflate methods end in bind, which finds the title by id and stops at once if it is absent.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mivatia.ai.R;

/**
 * Holds the item_prompt_word layout (one sample word of the draw config dialog's random prompt list).
 */
public final class ItemPromptWordBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ItemPromptWordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemPromptWordBinding bind(@NonNull View view) {
        // The view's own findViewById is used here, which also checks the root itself. A missing
        // title throws with the resource name of tv_title.
        AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.tv_title));
        }
        // The cast holds only while the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        return new ItemPromptWordBinding((ConstraintLayout) view, tvTitle);
    }

    @NonNull
    public static ItemPromptWordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPromptWordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout params but leaves attaching to the step below.
        // If attachToParent is true with a null parent, addView throws.
        View root = layoutInflater.inflate(R.layout.item_prompt_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
