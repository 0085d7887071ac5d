/*
 * Binds the chat_item layout, a ConstraintLayout holding six required children, and stores each of
 * them as a field. inflate builds the tree and calls bind, which casts the root first, then
 * resolves item_line, item_main, iv_avatar, tv_msg, tv_name and tv_time in that order, stopping at
 * the first absent one. A binding exists only when every child was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.ui.views.selection.SensitiveTextView;
import mivatia.ai.R;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the item_line child as a plain View.
   */
  @NonNull
  public final View accessoryNumber;

  @NonNull
  public final ConstraintLayout chatContent;

  /**
   * Holds the iv_avatar child.
   */
  @NonNull
  public final AppCompatImageView imageTip;

  /**
   * Holds the tv_msg child.
   */
  @NonNull
  public final SensitiveTextView lastContent;

  /**
   * Holds the tv_name child.
   */
  @NonNull
  public final SensitiveTextView nickName;

  /**
   * Holds the tv_time child.
   */
  @NonNull
  public final AppCompatTextView time;

  public ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull View accessoryNumber,
      @NonNull ConstraintLayout chatContent, @NonNull AppCompatImageView imageTip,
      @NonNull SensitiveTextView lastContent, @NonNull SensitiveTextView nickName,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.accessoryNumber = accessoryNumber;
    this.chatContent = chatContent;
    this.imageTip = imageTip;
    this.lastContent = lastContent;
    this.nickName = nickName;
    this.time = time;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with a
    // ClassCastException before a missing child could be reported.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_line;
      View accessoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (accessoryNumber == null) {
        break missingId;
      }

      id = R.id.item_main;
      // item_main must be a ConstraintLayout in the layout, since the typed assignment casts the
      // found view.
      ConstraintLayout chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView imageTip = ViewBindings.findChildViewById(rootView, id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      SensitiveTextView lastContent = ViewBindings.findChildViewById(rootView, id);
      if (lastContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SensitiveTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ChatItemBinding(root, accessoryNumber, chatContent,
          imageTip, lastContent, nickName, time);
    }
    // For example, if only tv_time is absent, the first five lookups pass and the message names
    // tv_time's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
