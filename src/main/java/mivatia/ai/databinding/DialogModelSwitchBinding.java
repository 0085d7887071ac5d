/*
 * Wraps the views of the dialog_model_switch layout in one object whose public fields give typed
 * access to them. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required id in a fixed order and stops at the first one that is missing. The id it
 * tried last names the missing view in the exception thrown after the nested checks. Several views
 * are only checked for presence and are not kept, so the layout must still contain them even
 * though nothing here exposes them.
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

public final class DialogModelSwitchBinding implements ViewBinding {
    /**
     * Same object as container; getRoot returns this one.
     */
    public final ConstraintLayout rootView;
    /**
     * Holds the view with id cl_passion, while secondLayout and thirdLayout hold cl_standard and
     * cl_tale.
     */
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    /**
     * bind sets this from the same cast root as rootView, so when built there both fields point to
     * one view.
     */
    public final ConstraintLayout container;
    /**
     * Holds iv_close; the iv_passion, iv_standard and iv_tale images must exist for bind to
     * succeed but are not stored.
     */
    public final AppCompatImageView imageView;
    /**
     * Holds tv_des, while textSecond and textThird hold tv_pro_passion and tv_pro_tale.
     */
    public final AppCompatTextView textFirst;
    public final AppCompatTextView textSecond;
    public final AppCompatTextView textThird;

    /**
     * Stores the arguments as given, with no null checks; only bind guarantees that each one is
     * non-null.
     */
    public DialogModelSwitchBinding(ConstraintLayout rootView, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout container, AppCompatImageView imageView, AppCompatTextView textFirst, AppCompatTextView textSecond, AppCompatTextView textThird) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.container = container;
        this.imageView = imageView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogModelSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogModelSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent so inflation can build layout params that suit it, but never attaches
        // here; attaching happens below, and only on request.
        View root = inflater.inflate(R.layout.dialog_model_switch, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogModelSwitchBinding bind(@NonNull View rootView) {
        // i always holds the id being checked, so when a lookup returns null the code falls out of
        // the nesting with i naming that view.
        int i = R.id.cl_passion;
        ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_passion);
        if (firstLayout != null) {
            i = R.id.cl_standard;
            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_standard);
            if (secondLayout != null) {
                i = R.id.cl_tale;
                ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_tale);
                if (thirdLayout != null) {
                    // The root itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException before any later lookup runs.
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    i = R.id.iv_close;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
                    if (imageView != null) {
                        i = R.id.iv_passion;
                        // Checked only for presence; the found view is dropped.
                        if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_passion) != null) {
                            i = R.id.iv_standard;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_standard) != null) {
                                i = R.id.iv_tale;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tale) != null) {
                                    i = R.id.tv_des;
                                    AppCompatTextView textFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_des);
                                    if (textFirst != null) {
                                        i = R.id.tv_passion_des;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_passion_des) != null) {
                                            i = R.id.tv_passion_title;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_passion_title) != null) {
                                                i = R.id.tv_pro_passion;
                                                AppCompatTextView textSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pro_passion);
                                                if (textSecond != null) {
                                                    i = R.id.tv_pro_tale;
                                                    AppCompatTextView textThird = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pro_tale);
                                                    if (textThird != null) {
                                                        i = R.id.tv_standard_des;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_standard_des) != null) {
                                                            i = R.id.tv_standard_title;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_standard_title) != null) {
                                                                i = R.id.tv_tale_des;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tale_des) != null) {
                                                                    i = R.id.tv_tale_title;
                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tale_title) != null) {
                                                                        i = R.id.tv_title;
                                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title) != null) {
                                                                            // Reached only when all seventeen lookups succeed;
                                                                            // container is passed twice, filling both rootView
                                                                            // and container.
                                                                            return new DialogModelSwitchBinding(container, firstLayout, secondLayout, thirdLayout, container, imageView, textFirst, textSecond, textThird);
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if cl_tale is absent, i was set to R.id.cl_tale just before its lookup, so the
        // message names that resource and no later id is tried.
        String missingId = rootView.getResources().getResourceName(i);
        // A missing view surfaces as a NullPointerException carrying the full resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
