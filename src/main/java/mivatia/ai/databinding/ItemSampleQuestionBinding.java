/*
 * Binds item_sample_question, a FrameLayout root containing text views tv_holder and tv_sample.
 * bind fails on the first of the two that is missing and otherwise keeps the root twice, as
 * rootView and container, and tv_sample as title. Both inflate overloads inflate
 * R.layout.item_sample_question and pass the view to bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class ItemSampleQuestionBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Refers to the same object as rootView once bind has run.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Filled with the tv_sample child; tv_holder is only checked for presence.
     */
    @NonNull
    public final AppCompatTextView title;

    public ItemSampleQuestionBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
        this.title = appCompatTextView;
    }

    @NonNull
    public static ItemSampleQuestionBinding bind(@NonNull View view) {
        FrameLayout frameLayout = (FrameLayout) view;
        // Starts at tv_holder and moves to tv_sample before that lookup, so the exception names
        // whichever child was missing.
        int i = R.id.tv_holder;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_holder);
        if (appCompatTextView != null) {
            i = R.id.tv_sample;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_sample);
            if (appCompatTextView2 != null) {
                // Only the second text view reaches the constructor; the first lookup serves as a
                // presence check.
                return new ItemSampleQuestionBinding(frameLayout, frameLayout, appCompatTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSampleQuestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSampleQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the view is added to viewGroup before binding; with false it stays detached.
        View inflate = layoutInflater.inflate(R.layout.item_sample_question, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
