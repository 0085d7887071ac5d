/*
 * Binds the activity_role_config layout, whose root is itself the FrameLayout container, so no
 * child lookup is needed. inflate builds the tree and passes its root to bind, which casts it and
 * stores it in both fields.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import mivatia.ai.R;

public final class ActivityRoleConfigBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ActivityRoleConfigBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_role_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleConfigBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView for a null root. A root of
    // any other type fails at the FrameLayout cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and container refer to the same object, so changes through either one act on a
    // single view.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityRoleConfigBinding((FrameLayout) rootView, container);
  }
}
