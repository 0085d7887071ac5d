/*
 * Holds typed references to the generating-state views of a voice panel, an image view and a
 * Lottie animation, under one root view. bind finds them in order and throws a
 * NullPointerException that names the first absent id. inflate attaches the layout to the parent
 * and binds the parent, which becomes rootView.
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

public final class GroupChatVoiceGeneratingBinding implements ViewBinding {

    public final AppCompatImageView icon;

    public final LottieAnimationView animationView;

    public final View rootView;

    public GroupChatVoiceGeneratingBinding(View rootView, AppCompatImageView icon, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.icon = icon;
        this.animationView = animationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupChatVoiceGeneratingBinding bind(@NonNull View view) {
        // The field named icon is filled from the view with id t_stop_speech. missingId tracks the
        // pending lookup, so if only the animation is absent the message names lottieGenerating.
        int missingId = R.id.t_stop_speech;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.t_stop_speech);
        if (icon != null) {
            missingId = R.id.lottieGenerating;
            LottieAnimationView animation = ViewBindings.findChildViewById(view, R.id.lottieGenerating);
            if (animation != null) {
                return new GroupChatVoiceGeneratingBinding(view, icon, animation);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static GroupChatVoiceGeneratingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.group_chat_voice_generating, parent);
            // Binds parent, not a separate root, because inflate with a non-null root has already
            // attached the layout's views to parent.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
