/*
 * Binds the popup_menu_text_press layout, whose CardView root holds five TextPressView entries.
 * bind looks them up one at a time and maps them by position: option1 to view_backtrack, option2
 * to view_copy, option3 to view_dislike, option4 to view_edit and option5 to view_like. The first
 * id not found stops the lookup and is named in a NullPointerException, so later ids are never
 * checked in that call.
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

import mivatia.ai.ui.chat.input.TextPressView;
import mivatia.ai.R;

/**
 * Обертка разметки всплывающего меню по долгому нажатию на текст.
 * Используется для доступа к полям разметки через viewBinding.
 */
public final class PopupMenuTextPressBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextPressView option1;

  @NonNull
  public final TextPressView option2;

  @NonNull
  public final TextPressView option3;

  @NonNull
  public final TextPressView option4;

  @NonNull
  public final TextPressView option5;

  /**
   * Stores the views as given, with no checks of its own; bind is the path that guarantees each
   * argument was found.
   */
  public PopupMenuTextPressBinding(@NonNull CardView rootView, @NonNull TextPressView option1,
      @NonNull TextPressView option2, @NonNull TextPressView option3,
      @NonNull TextPressView option4, @NonNull TextPressView option5) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuTextPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuTextPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back unattached because false is passed; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.popup_menu_text_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuTextPressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both view_copy and view_like are absent, the
      // error names view_copy because its check comes first.
      id = R.id.view_backtrack;
      TextPressView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.view_copy;
      TextPressView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.view_dislike;
      TextPressView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.view_edit;
      TextPressView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.view_like;
      TextPressView option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      // Arguments follow lookup order, so option numbers match the order of the ids checked above,
      // not their place in the layout.
      return new PopupMenuTextPressBinding((CardView) rootView, option1, option2, option3, option4,
          option5);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
