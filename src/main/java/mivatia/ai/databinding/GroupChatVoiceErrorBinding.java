/*
 * Wraps the error-state views of a voice panel, an image view and two text views, as typed fields
 * under one root view. bind looks the three children up in a fixed order and throws at the first
 * one that is absent. inflate adds the layout's views to the caller's parent and then binds that
 * parent.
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

import mivatia.ai.R;

public final class GroupChatVoiceErrorBinding implements ViewBinding {

    public final AppCompatImageView icon;
    public final AppCompatTextView messageText;
    public final AppCompatTextView titleText;

    /**
     * The view whose children bind searched. When the binding comes from inflate, this is the
     * caller's parent and not a separate layout root.
     */
    public final View rootView;

    public GroupChatVoiceErrorBinding(View rootView, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView message) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = title;
        this.messageText = message;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupChatVoiceErrorBinding bind(@NonNull View view) {
        // missingId is advanced before each lookup, so a null result reports the id being looked
        // up at that moment. For example, if icon is found and titleText is missing, missingId
        // stays at R.id.titleText and the exception names it.
        int missingId = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            missingId = R.id.titleText;
            AppCompatTextView title = ViewBindings.findChildViewById(view, R.id.titleText);
            if (title != null) {
                missingId = R.id.messageText;
                AppCompatTextView message = ViewBindings.findChildViewById(view, R.id.messageText);
                if (message != null) {
                    return new GroupChatVoiceErrorBinding(view, icon, title, message);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static GroupChatVoiceErrorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // With a non-null root and no attach flag, LayoutInflater attaches the inflated views
            // to parent and returns parent. That is why bind then runs over parent's children.
            inflater.inflate(R.layout.group_chat_voice_error, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
