/*
 * Gives typed access to the recognizing-state views of a voice panel: two image views, a Lottie
 * animation and a text label, all under one root view. bind searches four ids in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names it. inflate attaches
 * the layout to the caller's parent and then binds that parent, so all lookups run over the
 * parent's children.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mivatia.ai.R;

public final class GroupChatVoiceRecognizingBinding implements ViewBinding {

    public final AppCompatTextView labelText;

    public final AppCompatImageView secondaryIcon;

    public final LottieAnimationView animationView;
    public final AppCompatImageView primaryIcon;

    /**
     * The view whose children were searched. When the binding is built by inflate, this is the
     * caller's parent.
     */
    public final View rootView;

    public GroupChatVoiceRecognizingBinding(View rootView, AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon, LottieAnimationView animationView, AppCompatTextView labelText) {
        this.rootView = rootView;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.animationView = animationView;
        this.labelText = labelText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupChatVoiceRecognizingBinding bind(@NonNull View view) {
        // Lookups run primaryIcon, then t_stop_speech2, then lottieRecognizing, then labelText,
        // and missingId is set before each. If only labelText is absent, the message names
        // labelText.
        int missingId = R.id.primaryIcon;
        AppCompatImageView primary = ViewBindings.findChildViewById(view, R.id.primaryIcon);
        if (primary != null) {
            missingId = R.id.t_stop_speech2;
            // The secondaryIcon field is filled from the view with id t_stop_speech2.
            AppCompatImageView secondary = ViewBindings.findChildViewById(view, R.id.t_stop_speech2);
            if (secondary != null) {
                missingId = R.id.lottieRecognizing;
                LottieAnimationView animation = ViewBindings.findChildViewById(view, R.id.lottieRecognizing);
                if (animation != null) {
                    missingId = R.id.labelText;
                    AppCompatTextView label = ViewBindings.findChildViewById(view, R.id.labelText);
                    if (label != null) {
                        return new GroupChatVoiceRecognizingBinding(view, primary, secondary, animation, label);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static GroupChatVoiceRecognizingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // With a non-null root, LayoutInflater attaches the inflated views to parent, so bind
            // must search parent to find them.
            inflater.inflate(R.layout.group_chat_voice_recognizing, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
