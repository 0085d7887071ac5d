/*
 * Binds the new-chat screen's inflated layout to typed fields. inflate creates the layout and
 * passes it to bind. bind checks thirteen child ids in a fixed order, casting each to the class it
 * expects, and stores every one of them. It throws on the first id that is missing. The root must
 * be a ConstraintLayout.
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

import mivatia.ai.R;

import mivatia.ai.ui.views.selection.SensitiveTextView;

public final class ActivityChatNewBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Holds cl_input, while constraintLayout2 holds title_bar.
     */
    public final ConstraintLayout constraintLayout;
    /**
     * Holds the view with id container, while frameLayout2 holds fl_bottom.
     */
    public final FrameLayout frameLayout;
    public final FrameLayout frameLayout2;
    public final AppCompatImageView imageView;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final LinearLayout linearLayout;
    /**
     * Holds ll_model_switch, which is looked up as a FrameLayout even though its neighbours with
     * the ll_ prefix are LinearLayouts.
     */
    public final FrameLayout frameLayout3;
    public final LinearLayout linearLayout2;
    /**
     * Holds the view with id title, cast to SensitiveTextView.
     */
    public final SensitiveTextView sensitiveTextView;
    public final ConstraintLayout constraintLayout2;
    /**
     * Holds top_container, while textView holds tv_create_by.
     */
    public final FrameLayout frameLayout4;
    public final AppCompatTextView textView;

    /**
     * Arguments are stored in field order; there are four FrameLayouts and three
     * AppCompatImageViews, so swapped arguments of the same type compile silently.
     */
    public ActivityChatNewBinding(ConstraintLayout root, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatImageView imageView3, LinearLayout linearLayout, FrameLayout frameLayout3, LinearLayout linearLayout2, SensitiveTextView sensitiveTextView, ConstraintLayout constraintLayout2, FrameLayout frameLayout4, AppCompatTextView textView) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.frameLayout3 = frameLayout3;
        this.linearLayout2 = linearLayout2;
        this.sensitiveTextView = sensitiveTextView;
        this.constraintLayout2 = constraintLayout2;
        this.frameLayout4 = frameLayout4;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and added by hand afterwards; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_chat_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatNewBinding bind(@NonNull View rootView) {
        int viewId = R.id.cl_input;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_input);
        if (constraintLayout != null) {
            viewId = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container != null) {
                viewId = R.id.fl_bottom;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_bottom);
                if (frameLayout != null) {
                    viewId = R.id.iv_avatar;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                    if (imageView != null) {
                        viewId = R.id.iv_back;
                        AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                        if (imageView2 != null) {
                            viewId = R.id.iv_model;
                            AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_model);
                            if (imageView3 != null) {
                                viewId = R.id.ll_edit;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_edit);
                                if (linearLayout != null) {
                                    viewId = R.id.ll_model_switch;
                                    // The lookup's local name differs from its field; its result
                                    // becomes frameLayout3 at construction.
                                    FrameLayout container2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ll_model_switch);
                                    if (container2 != null) {
                                        viewId = R.id.ll_text;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_text);
                                        if (linearLayout2 != null) {
                                            viewId = R.id.title;
                                            // The title view must be a SensitiveTextView; a plain
                                            // TextView under that id fails the cast instead of
                                            // producing the missing-view message.
                                            SensitiveTextView titleView = (SensitiveTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                            if (titleView != null) {
                                                viewId = R.id.title_bar;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title_bar);
                                                if (constraintLayout2 != null) {
                                                    viewId = R.id.top_container;
                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.top_container);
                                                    if (frameLayout2 != null) {
                                                        viewId = R.id.tv_create_by;
                                                        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_create_by);
                                                        if (textView != null) {
                                                            // Unlike the other bindings here, every view that is
                                                            // looked up reaches the constructor, including
                                                            // title_bar.
                                                            return new ActivityChatNewBinding((ConstraintLayout) rootView, constraintLayout, container, frameLayout, imageView, imageView2, imageView3, linearLayout, container2, linearLayout2, titleView, constraintLayout2, frameLayout2, textView);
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
        // For example, if ll_text is absent, viewId still holds R.id.ll_text here, and the message
        // ends in id/ll_text.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
