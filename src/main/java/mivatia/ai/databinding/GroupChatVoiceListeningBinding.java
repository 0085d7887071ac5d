/*
 * Gives typed access to the listening-state views of a voice panel: two image views, a Lottie
 * animation and a text label, all under one root view. bind searches four ids in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names it. inflate attaches
 * the layout to the caller's parent and then binds that parent, so the parent becomes rootView.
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

public final class GroupChatVoiceListeningBinding implements ViewBinding {

    public final AppCompatTextView labelText;

    public final AppCompatImageView secondaryIcon;

    public final LottieAnimationView animationView;
    public final AppCompatImageView primaryIcon;

    /**
     * The view whose children were searched. When the binding is built by inflate, this is the
     * caller's parent.
     */
    public final View rootView;

    public GroupChatVoiceListeningBinding(View rootView, AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon, LottieAnimationView animationView, AppCompatTextView labelText) {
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
    public static GroupChatVoiceListeningBinding bind(@NonNull View view) {
        // Lookups run primaryIcon, then t_stop_listening, then lottieListening, then titleText,
        // and missingId is set before each. If the first two succeed and the animation is absent,
        // the message names lottieListening.
        int missingId = R.id.primaryIcon;
        AppCompatImageView primary = ViewBindings.findChildViewById(view, R.id.primaryIcon);
        if (primary != null) {
            missingId = R.id.t_stop_listening;
            AppCompatImageView secondary = ViewBindings.findChildViewById(view, R.id.t_stop_listening);
            if (secondary != null) {
                missingId = R.id.lottieListening;
                LottieAnimationView animation = ViewBindings.findChildViewById(view, R.id.lottieListening);
                if (animation != null) {
                    missingId = R.id.titleText;
                    // The labelText field is filled from the view with id titleText.
                    AppCompatTextView label = ViewBindings.findChildViewById(view, R.id.titleText);
                    if (label != null) {
                        return new GroupChatVoiceListeningBinding(view, primary, secondary, animation, label);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static GroupChatVoiceListeningBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws before anything is inflated, since there is no view tree to attach
        // the layout to or to bind.
        if (parent != null) {
            inflater.inflate(R.layout.group_chat_voice_listening, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
