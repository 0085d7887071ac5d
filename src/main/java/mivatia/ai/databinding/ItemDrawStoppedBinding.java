/*
 * Binds the item_draw_stopped layout, a ConstraintLayout root with an error bubble, a selectable
 * message text and a recreate icon. bind checks all three ids in order and throws a
 * NullPointerException naming the first missing one. Only the message text is kept as a field
 * beside the root.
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

public final class ItemDrawStoppedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The SelectionTextView with id content.
   */
  @NonNull
  public final SelectionTextView messageText;

  public ItemDrawStoppedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectionTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawStoppedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawStoppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added to parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_draw_stopped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawStoppedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // bubble_error, content and iv_recreate are each required; with the first two present and
    // iv_recreate absent, the error names iv_recreate.
    missingId: {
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

      id = R.id.iv_recreate;
      AppCompatImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs only after all three lookups pass.
      return new ItemDrawStoppedBinding((ConstraintLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
