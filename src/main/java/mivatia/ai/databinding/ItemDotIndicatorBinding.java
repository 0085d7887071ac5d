/*
 * Binds the item_dot_indicator layout, whose root view is the dot itself, so no child lookup
 * happens and both fields refer to that single view.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import mivatia.ai.R;

public final class ItemDotIndicatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The same object as rootView, as set in bind.
   */
  @NonNull
  public final View dot;

  public ItemDotIndicatorBinding(@NonNull View rootView, @NonNull View dot) {
    this.rootView = rootView;
    this.dot = dot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDotIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dot_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDotIndicatorBinding bind(@NonNull View rootView) {
    // This is the only check in bind; any non-null view is accepted, since no cast or lookup
    // follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View dot = rootView;

    return new ItemDotIndicatorBinding(rootView, dot);
  }
}
