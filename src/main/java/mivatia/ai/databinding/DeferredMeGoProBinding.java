/*
 * Binds the deferred_me_go_pro layout, whose root is a ConstraintLayout, and holds only that root.
 * bind casts the root and then requires tv_app_name, tv_go_pro and tv_unlock in that order,
 * throwing with the resource name of the first one it cannot find. The inflate overloads inflate
 * detached and add the root to parent only when attachToParent is true.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class DeferredMeGoProBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DeferredMeGoProBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeferredMeGoProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeferredMeGoProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deferred_me_go_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeferredMeGoProBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException even when all three IDs are present.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    // id is set before each lookup so that a break leaves the failing ID for the message. For
    // example, if tv_go_pro is missing, the exception names tv_go_pro and tv_unlock is never
    // looked up.
    missingId: {
      id = R.id.tv_app_name;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_go_pro;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The binding is built only after all three views have been found.
      return new DeferredMeGoProBinding(contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
