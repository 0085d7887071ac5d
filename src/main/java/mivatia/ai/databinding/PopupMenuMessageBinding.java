/*
 * Binds the message menu layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up the edit, copy and translate views by id, then casts the root to
 * CardView. When a lookup fails, bind throws a NullPointerException naming that id, so a returned
 * binding never holds a null field.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.chat.input.TextPressView;

/**
 * The long-press menu of a message in the home chat list (layout popup_menu_message): edit, copy
 * and translate options.
 */
public final class PopupMenuMessageBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextPressView viewEdit;

  @NonNull
  public final TextPressView viewCopy;

  @NonNull
  public final TextPressView viewTranslate;

  public PopupMenuMessageBinding(@NonNull CardView rootView, @NonNull TextPressView viewEdit,
      @NonNull TextPressView viewCopy, @NonNull TextPressView viewTranslate) {
    this.rootView = rootView;
    this.viewEdit = viewEdit;
    this.viewCopy = viewCopy;
    this.viewTranslate = viewTranslate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is returned without being attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.popup_menu_message, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: view_edit, view_copy, then Translate. The first null breaks
    // out of the block with id naming that view.
    missingId: {
      id = R.id.view_edit;
      TextPressView viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.view_copy;
      TextPressView viewCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
        break missingId;
      }

      // The translate field is bound to the id Translate.
      id = R.id.Translate;
      TextPressView viewTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewTranslate == null) {
        break missingId;
      }

      // If the layout's root is not a CardView, this cast throws a ClassCastException.
      return new PopupMenuMessageBinding((CardView) rootView, viewEdit, viewCopy, viewTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
