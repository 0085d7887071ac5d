/*
 * Binds the chat_role_user_item layout, rooted in a ConstraintLayout, and keeps the
 * view_edge_bottom and view_edge_top children as fields. bind requires five children in order,
 * content, tool_focus, tv_edited, view_edge_bottom and view_edge_top, and throws a
 * NullPointerException naming the first one absent; the first three are only checked for presence
 * and type.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

import mivatia.ai.ui.views.selection.SelectionTextView;

public final class ChatRoleUserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public ChatRoleUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentView, @NonNull View pendantView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.pendantView = pendantView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoleUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoleUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(mivatia.ai.R.layout.chat_role_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoleUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // content resolves through the imported com.appsflyer.R; the other ids use mivatia.ai.R.
      id = R.id.content;
      SelectionTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tool_focus;
      // tool_focus must be a LinearLayout in this layout, or the typed assignment throws a
      // ClassCastException.
      LinearLayout pictureFrame = ViewBindings.findChildViewById(rootView, id);
      if (pictureFrame == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tv_edited;
      AppCompatTextView picturePendant = ViewBindings.findChildViewById(rootView, id);
      if (picturePendant == null) {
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

      // The ConstraintLayout cast runs only once every child check has passed.
      return new ChatRoleUserItemBinding((ConstraintLayout) rootView, contentView, pendantView);
    }
    // For example, with content present and tool_focus absent, id holds tool_focus and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
