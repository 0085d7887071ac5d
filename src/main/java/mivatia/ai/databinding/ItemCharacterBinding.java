/*
 * Binds the item_character layout, a ConstraintLayout root with a divider, two images and two text
 * views, exposing them as final fields. inflate inflates the layout detached, optionally adds it
 * to the parent and passes the root to bind. bind looks up six children in a fixed order and keeps
 * five of them. It throws a NullPointerException naming the first id it cannot find.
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
import mivatia.ai.R;

public final class ItemCharacterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView statusImage;

  /**
   * Bound to the view with id tv_msg, not tv_name; see bind.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Bound to the view with id tv_name.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  public ItemCharacterBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatImageView statusImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.avatarImage = avatarImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against, so
    // they are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so after a break id names the missing view; with
    // item_line present and item_main absent, the message names item_main.
    missingId: {
      id = R.id.item_line;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // item_main must be present for bind to succeed, but it is not stored in the binding.
      id = R.id.item_main;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // tv_msg fills titleText and tv_name fills subtitleText, so the field names do not follow
      // the ids.
      id = R.id.tv_msg;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemCharacterBinding((ConstraintLayout) rootView, dividerView,
          avatarImage, statusImage, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
