/*
 * Wraps the chat_text_edit_group layout in one object that holds its root and six child views in
 * final fields. inflate adds the layout's views straight into the caller's parent and then binds
 * that parent, so the parent itself becomes the binding's root. bind can also be called alone on
 * any view that already holds these children. Each child is looked up by ID in a fixed order, and
 * the first one not found aborts the bind with a NullPointerException that names that ID.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class ChatTextEditGroupBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatEditText primaryEdit;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatEditText secondaryEdit;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * Only stores the references it is given and does no lookups; bind calls it once all six
   * children have been found.
   */
  public ChatTextEditGroupBinding(@NonNull View rootView,
      @NonNull AppCompatEditText primaryEdit, @NonNull CardView card,
      @NonNull AppCompatEditText secondaryEdit, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree) {
    this.rootView = rootView;
    this.primaryEdit = primaryEdit;
    this.card = card;
    this.secondaryEdit = secondaryEdit;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are attached to parent and parent is then used as the root, so without a
    // parent there is nothing to bind; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind(parent) then searches
    // parent, so getRoot returns the caller's own view rather than a new one.
    inflater.inflate(R.layout.chat_text_edit_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatTextEditGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if anchor and card are found but edit is not, id equals R.id.edit and the exception
    // names edit.
    missingId: {
      id = R.id.anchor;
      AppCompatEditText primaryEdit = ViewBindings.findChildViewById(rootView, id);
      if (primaryEdit == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatEditText secondaryEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondaryEdit == null) {
        break missingId;
      }

      id = R.id.iv_bulb;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      return new ChatTextEditGroupBinding(rootView, primaryEdit, card, secondaryEdit, imageOne,
          imageTwo, imageThree);
    }
    // getResourceName returns the full "package:type/entry" form, so the message shows the
    // readable ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
