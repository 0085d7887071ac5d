/*
 * Binds the item_draw_failed layout, a ConstraintLayout root with an error bubble, a selectable
 * message text and a retry icon. inflate hands the inflated root to bind. bind requires three ids
 * in order and throws a NullPointerException naming the first absent one. The bubble is checked,
 * but only the text and icon are kept.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

import mivatia.ai.ui.views.selection.SelectionTextView;

public final class ItemDrawFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the SelectionTextView with id content.
   */
  @NonNull
  public final SelectionTextView messageText;

  /**
   * Holds the view with id iv_retry.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  public ItemDrawFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectionTextView messageText, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added to parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_draw_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawFailedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // bubble_error is checked first, so a layout missing both it and content reports
      // bubble_error.
      id = R.id.bubble_error;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.content;
      SelectionTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      // A view with id iv_retry that is not an AppCompatImageView fails with ClassCastException at
      // this assignment, not with the missing-view error.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new ItemDrawFailedBinding((ConstraintLayout) rootView, messageText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
