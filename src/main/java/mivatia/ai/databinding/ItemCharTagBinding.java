/*
 * Binds the item_char_tag layout, whose root is itself the tag's text view, so there are no
 * children to look up and the binding holds only that root.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import mivatia.ai.R;

public final class ItemCharTagBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ItemCharTagBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true; in that
    // case parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_char_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharTagBinding bind(@NonNull View rootView) {
    // Besides this null check, the only failure is the cast below, which throws ClassCastException
    // unless the root is an AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tagText = (AppCompatTextView) rootView;

    return new ItemCharTagBinding(tagText);
  }
}
