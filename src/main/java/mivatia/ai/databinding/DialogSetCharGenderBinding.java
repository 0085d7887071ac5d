/*
 * Binds the dialog_set_char_gender layout, exposing a close image, three option rows and a confirm
 * text. inflate creates the tree and calls bind. bind looks up five ids in order and stores them
 * all, so every lookup it makes is exposed. A missing id ends binding with an exception naming
 * that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class DialogSetCharGenderBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Holds the view with id iv_close.
     */
    public final AppCompatImageView imageView;
    /**
     * Holds ll_female, layoutSecond holds ll_male, and layoutThird holds ll_non.
     */
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    /**
     * Holds tv_confirm.
     */
    public final AppCompatTextView textView;

    public DialogSetCharGenderBinding(FrameLayout rootView, AppCompatImageView imageView, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSetCharGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetCharGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_set_char_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetCharGenderBinding bind(@NonNull View rootView) {
        // i always equals the id whose lookup runs next, which lets the failure path name it.
        int i = R.id.iv_close;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (imageView != null) {
            i = R.id.ll_female;
            LinearLayout layoutFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_female);
            if (layoutFirst != null) {
                i = R.id.ll_male;
                LinearLayout layoutSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_male);
                if (layoutSecond != null) {
                    i = R.id.ll_non;
                    LinearLayout layoutThird = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_non);
                    if (layoutThird != null) {
                        i = R.id.tv_confirm;
                        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
                        if (textView != null) {
                            // The root must be a FrameLayout, or this cast throws
                            // ClassCastException after all five lookups have passed.
                            return new DialogSetCharGenderBinding((FrameLayout) rootView, imageView, layoutFirst, layoutSecond, layoutThird, textView);
                        }
                    }
                }
            }
        }
        // Example: if ll_male is missing, i is R.id.ll_male, ll_non and tv_confirm are never
        // looked up, and the exception names ll_male.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
