/*
 * Holds typed references to the waiting-state views of a voice panel, an image view and a Lottie
 * animation, under one root view. bind checks the two ids in order and throws naming the first
 * that is absent. inflate attaches the layout to the caller's parent and binds that parent.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mivatia.ai.R;

public final class GroupChatVoiceWaitingBinding implements ViewBinding {

    public final AppCompatImageView icon;

    public final LottieAnimationView animationView;

    public final View rootView;

    public GroupChatVoiceWaitingBinding(View rootView, AppCompatImageView icon, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.icon = icon;
        this.animationView = animationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupChatVoiceWaitingBinding bind(@NonNull View view) {
        // missingId starts at the icon id and moves to lottieWaiting once the icon is found. So
        // the exception always names the lookup that returned null.
        int missingId = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            missingId = R.id.lottieWaiting;
            LottieAnimationView animation = ViewBindings.findChildViewById(view, R.id.lottieWaiting);
            if (animation != null) {
                return new GroupChatVoiceWaitingBinding(view, icon, animation);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static GroupChatVoiceWaitingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // The views are added to parent, and parent is returned as the root that bind searches
            // and stores.
            inflater.inflate(R.layout.group_chat_voice_waiting, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
