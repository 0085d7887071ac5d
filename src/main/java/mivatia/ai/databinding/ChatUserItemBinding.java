/*
 * Binds the chat_user_item layout, whose root is a LinearLayoutCompat, and exposes the message
 * text view and two plain views. inflate always inflates without attaching, adds the root to
 * parent only when asked to, and then passes that root to bind. bind needs four child IDs to be
 * present and throws with the name of the first one it cannot find.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

import mivatia.ai.ui.views.selection.SelectionTextView;

public final class ChatUserItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SelectionTextView messageText;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  public ChatUserItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SelectionTextView messageText, @NonNull View leftView, @NonNull View rightView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout parameters while the explicit addView
    // below does the attaching; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.chat_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, margin_view, margin_view_top, tool_focus, and each one
    // sets id first. A missing margin_view_top, for example, leaves id at that value, which is the
    // ID the error message names.
    missingId: {
      id = R.id.content;
      SelectionTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.margin_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.margin_view_top;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // tool_focus is checked as well, and if it is missing the bind fails just as it does for the
      // other IDs.
      id = R.id.tool_focus;
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ChatUserItemBinding((LinearLayoutCompat) rootView, messageText, leftView,
          rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
