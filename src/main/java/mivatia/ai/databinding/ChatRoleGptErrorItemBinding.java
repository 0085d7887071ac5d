/*
 * Binds the chat_role_gpt_error_item layout, rooted in a ConstraintLayout, and keeps three
 * children as fields. bind looks up six child ids in order and throws a NullPointerException
 * naming the first one absent; content, iv_regenerate and ll_bottom_action are only checked, while
 * tool_focus, view_edge_bottom and view_edge_top become chatHistoryFrame, contentView and
 * pendantView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

import mivatia.ai.ui.views.selection.SelectionTextView;

public final class ChatRoleGptErrorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the tool_focus child, which this layout must declare as a FrameLayout.
   */
  @NonNull
  public final FrameLayout chatHistoryFrame;

  /**
   * Holds the view_edge_bottom child.
   */
  @NonNull
  public final View contentView;

  /**
   * Holds the view_edge_top child.
   */
  @NonNull
  public final View pendantView;

  public ChatRoleGptErrorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chatHistoryFrame, @NonNull View contentView,
      @NonNull View pendantView) {
    this.rootView = rootView;
    this.chatHistoryFrame = chatHistoryFrame;
    this.contentView = contentView;
    this.pendantView = pendantView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoleGptErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoleGptErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(mivatia.ai.R.layout.chat_role_gpt_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoleGptErrorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // content is the one id resolved through the imported com.appsflyer.R; the rest use
      // mivatia.ai.R.
      id = R.id.content;
      SelectionTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.iv_regenerate;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.ll_bottom_action;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tool_focus;
      // Because the assignment casts to FrameLayout, a tool_focus child of another type fails here
      // with a ClassCastException instead of the missing-view message.
      FrameLayout chatHistoryFrame = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryFrame == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.view_edge_bottom;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.view_edge_top;
      View pendantView = ViewBindings.findChildViewById(rootView, id);
      if (pendantView == null) {
        break missingId;
      }

      // The root cast runs last, after every child check has passed.
      return new ChatRoleGptErrorItemBinding((ConstraintLayout) rootView, chatHistoryFrame,
          contentView, pendantView);
    }
    // For example, with the first three children present and tool_focus absent, id holds
    // tool_focus and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
