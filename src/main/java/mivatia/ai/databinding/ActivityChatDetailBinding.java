/*
 * Binds the chat-detail screen's inflated layout to typed fields. inflate creates the layout and
 * hands it to bind. bind looks up each required child by id in a fixed order and stores the
 * stop_generate child as a nested ChatStopViewBinding. It throws as soon as one id is missing,
 * naming that id. The constructor only copies its arguments, so the field a view lands in depends
 * entirely on argument position.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

import mivatia.ai.ui.views.chat.ChatInputView;

public final class ActivityChatDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageView;
    /**
     * Holds the view with id counts.
     */
    public final AppCompatTextView textView;
    /**
     * Holds the counts_group container.
     */
    public final FrameLayout frameLayout;
    /**
     * Holds the demo_rv list, while recyclerView2 holds main_rv.
     */
    public final RecyclerView recyclerView;
    public final ChatInputView chatInputView;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final RecyclerView recyclerView2;
    public final AppCompatImageView imageView4;
    /**
     * Nested binding for the stop_generate child rather than a plain view.
     */
    public final ChatStopViewBinding stopView;
    public final AppCompatTextView titleView;
    /**
     * Holds tv_nickname; the title_bar layout is checked by bind but has no field.
     */
    public final AppCompatTextView textView2;

    /**
     * The parameters follow field order, and four of them are AppCompatImageView, so reordering
     * the arguments compiles yet puts views in the wrong fields.
     */
    public ActivityChatDetailBinding(ConstraintLayout root, AppCompatImageView imageView, AppCompatTextView textView, FrameLayout frameLayout, RecyclerView recyclerView, ChatInputView chatInputView, AppCompatImageView imageView2, AppCompatImageView imageView3, RecyclerView recyclerView2, AppCompatImageView imageView4, ChatStopViewBinding stopView, AppCompatTextView titleView, AppCompatTextView textView2) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.chatInputView = chatInputView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.recyclerView2 = recyclerView2;
        this.imageView4 = imageView4;
        this.stopView = stopView;
        this.titleView = titleView;
        this.textView2 = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; attachment is done by hand below, so attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatDetailBinding bind(@NonNull View rootView) {
        int viewId = R.id.back;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (imageView != null) {
            viewId = R.id.counts;
            AppCompatTextView chatBackgroundView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.counts);
            if (chatBackgroundView != null) {
                viewId = R.id.counts_group;
                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.counts_group);
                if (container != null) {
                    viewId = R.id.demo_rv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.demo_rv);
                    if (recyclerView != null) {
                        viewId = R.id.edit_group;
                        ChatInputView chatInputView = (ChatInputView) ViewBindings.findChildViewById(rootView, R.id.edit_group);
                        if (chatInputView != null) {
                            viewId = R.id.ic_avatar;
                            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ic_avatar);
                            if (imageView2 != null) {
                                viewId = R.id.iv_clean;
                                AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_clean);
                                if (imageView3 != null) {
                                    viewId = R.id.main_rv;
                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.main_rv);
                                    if (recyclerView2 != null) {
                                        viewId = R.id.share;
                                        AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.share);
                                        if (imageView4 != null) {
                                            viewId = R.id.stop_generate;
                                            View stopView = ViewBindings.findChildViewById(rootView, R.id.stop_generate);
                                            if (stopView != null) {
                                                // ChatStopViewBinding.bind runs before the later
                                                // lookups, so a problem inside the stop view is
                                                // raised before title, title_bar or tv_nickname are
                                                // checked.
                                                ChatStopViewBinding chatStopViewBinding = ChatStopViewBinding.bind(stopView);
                                                viewId = R.id.title;
                                                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                if (titleView != null) {
                                                    viewId = R.id.title_bar;
                                                    // title_bar must exist for binding to succeed, but
                                                    // it is not passed to the constructor.
                                                    ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title_bar);
                                                    if (titleLayout != null) {
                                                        viewId = R.id.tv_nickname;
                                                        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
                                                        if (textView != null) {
                                                            // The root itself is cast to ConstraintLayout, so
                                                            // the layout's top element must be one.
                                                            return new ActivityChatDetailBinding((ConstraintLayout) rootView, imageView, chatBackgroundView, container, recyclerView, chatInputView, imageView2, imageView3, recyclerView2, imageView4, chatStopViewBinding, titleView, textView);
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
        // getResourceName gives a full name; for example, a missing iv_clean yields a message
        // ending in id/iv_clean.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
