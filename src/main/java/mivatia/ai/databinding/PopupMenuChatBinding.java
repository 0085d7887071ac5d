package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

/**
 * Binding for the chat item popup menu: pin, unpin and remove entries and the pro badge.
 */
public final class PopupMenuChatBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout itemPin;

  @NonNull
  public final LinearLayout itemRemove;

  @NonNull
  public final LinearLayout itemUnpin;

  @NonNull
  public final AppCompatTextView tvPro;

  public PopupMenuChatBinding(@NonNull CardView rootView, @NonNull LinearLayout itemPin,
      @NonNull LinearLayout itemRemove, @NonNull LinearLayout itemUnpin,
      @NonNull AppCompatTextView tvPro) {
    this.rootView = rootView;
    this.itemPin = itemPin;
    this.itemRemove = itemRemove;
    this.itemUnpin = itemUnpin;
    this.tvPro = tvPro;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.popup_menu_chat, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws, as in the other bindings.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.item_pin;
      LinearLayout itemPin = ViewBindings.findChildViewById(rootView, id);
      if (itemPin == null) {
        break missingId;
      }

      id = R.id.item_remove;
      LinearLayout itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      id = R.id.item_unpin;
      LinearLayout itemUnpin = ViewBindings.findChildViewById(rootView, id);
      if (itemUnpin == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      AppCompatTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is ever null.
      return new PopupMenuChatBinding((CardView) rootView, itemPin, itemRemove, itemUnpin, tvPro);
    }
    // id still names the view that was missing, so the message can report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
