/*
 * Binds the custom_refresh_header layout, whose root is a FrameLayout, and holds only that root.
 * Inflation is always detached at first, with the root added to parent only when attachToParent is
 * true, and bind then checks the root. bind requires an iv_progress child and throws with that
 * ID's name if none is found.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class CustomRefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CustomRefreshHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and the returned root has no parent; with it
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.custom_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRefreshHeaderBinding bind(@NonNull View rootView) {
    // Only the presence of iv_progress is checked. A layout variant without it makes bind throw
    // instead of returning a binding.
    AppCompatImageView loading = ViewBindings.findChildViewById(rootView, R.id.iv_progress);
    if (loading == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here, which happens only after
    // the iv_progress check has passed.
    return new CustomRefreshHeaderBinding((FrameLayout) rootView);
  }
}
