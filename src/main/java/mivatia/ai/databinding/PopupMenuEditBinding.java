/*
 * Inflates or binds the popup_menu_edit layout and holds its CardView root plus two LinearLayout
 * children looked up by id. Both inflate overloads end in bind. bind resolves the children in a
 * fixed order and throws if either is absent, so an instance returned by inflate or bind has all
 * three references set.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

/**
 * Обертка разметки всплывающего меню.
 * Используется для доступа к полям разметки через viewBinding.
 */
public final class PopupMenuEditBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which is cast to CardView, so a layout whose root has
   * another type fails with ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Taken from the child with id ll_avatar.
   */
  @NonNull
  public final LinearLayout layoutFirst;

  /**
   * Taken from the child with id ll_intro.
   */
  @NonNull
  public final LinearLayout layoutSecond;

  public PopupMenuEditBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while
    // parent still supplies layout params; attaching is then done by hand, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_menu_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuEditBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves the missing view's
    // id for the message below.
    missingId: {
      id = R.id.ll_avatar;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.ll_intro;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      return new PopupMenuEditBinding((CardView) rootView, layoutFirst, layoutSecond);
    }
    // getResourceName gives the full resource name, so a missing ll_intro yields a message ending
    // in id/ll_intro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
