/*
 * Binds the draw screen's inflated layout to typed fields. bind checks eleven child ids in a fixed
 * order. It wraps edit_group in a LayoutDrawEditBinding and stop_generate in a
 * ChatStopViewBinding, stores the other views directly, and throws naming the first missing id.
 * The title id is read from the imported com.appsflyer.R class; all other ids come from
 * mivatia.ai.R.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class ActivityDrawBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Nested binding for the edit_group child.
     */
    public final LayoutDrawEditBinding layoutDrawEdit;
    public final AppCompatImageView imageView;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final AppCompatImageView imageView4;
    public final RecyclerView recyclerView;
    public final ChatStopViewBinding chatStop;
    /**
     * Holds the view with id title.
     */
    public final AppCompatTextView textView;
    /**
     * Holds tv_nickname; the title_bar layout is checked but not kept.
     */
    public final AppCompatTextView textView2;

    /**
     * Four parameters share the AppCompatImageView type and two share AppCompatTextView, so the
     * argument order in bind alone decides which view goes into which field.
     */
    public ActivityDrawBinding(ConstraintLayout root, LayoutDrawEditBinding layoutDrawEdit, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, RecyclerView recyclerView, ChatStopViewBinding chatStop, AppCompatTextView textView, AppCompatTextView textView2) {
        this.root = root;
        this.layoutDrawEdit = layoutDrawEdit;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.recyclerView = recyclerView;
        this.chatStop = chatStop;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(mivatia.ai.R.layout.activity_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrawBinding bind(@NonNull View rootView) {
        int viewId = mivatia.ai.R.id.edit_group;
        LayoutDrawEditBinding layoutDrawEdit;
        // Found as a plain View and bound through LayoutDrawEditBinding, whose own checks run
        // before ic_avatar is looked up.
        View layoutDrawEditView = ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.edit_group);
        if (layoutDrawEditView != null) {
            layoutDrawEdit = LayoutDrawEditBinding.bind(layoutDrawEditView);
            viewId = mivatia.ai.R.id.ic_avatar;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.ic_avatar);
            if (imageView != null) {
                viewId = mivatia.ai.R.id.iv_back;
                AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.iv_back);
                if (imageView2 != null) {
                    viewId = mivatia.ai.R.id.iv_clean;
                    AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.iv_clean);
                    if (imageView3 != null) {
                        viewId = mivatia.ai.R.id.iv_share;
                        AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.iv_share);
                        if (imageView4 != null) {
                            viewId = mivatia.ai.R.id.main_rv;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.main_rv);
                            if (recyclerView != null) {
                                viewId = mivatia.ai.R.id.stop_generate;
                                View stopView = ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.stop_generate);
                                if (stopView != null) {
                                    // The stop view's binding is built before title, title_bar and
                                    // tv_nickname are checked.
                                    ChatStopViewBinding chatStopViewBinding = ChatStopViewBinding.bind(stopView);
                                    // Unlike the other ids, this one is read from the imported R
                                    // class.
                                    viewId = R.id.title;
                                    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                    if (titleView != null) {
                                        viewId = mivatia.ai.R.id.title_bar;
                                        // title_bar must exist but is not passed to the
                                        // constructor.
                                        ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.title_bar);
                                        if (titleLayout != null) {
                                            viewId = mivatia.ai.R.id.tv_nickname;
                                            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.tv_nickname);
                                            if (textView != null) {
                                                // The root is cast to ConstraintLayout, and the ten
                                                // arguments follow field order.
                                                return new ActivityDrawBinding((ConstraintLayout) rootView, layoutDrawEdit, imageView, imageView2, imageView3, imageView4, recyclerView, chatStopViewBinding, titleView, textView);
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
        // For example, a missing iv_share leaves viewId at R.id.iv_share, and the message ends in
        // id/iv_share.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
