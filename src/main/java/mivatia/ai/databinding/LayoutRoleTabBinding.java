/*
 * Wraps the inflated role tab layout, whose root is a FrameLayout, and checks that the layout
 * contains the title text view. Both inflate variants end in bind, which validates the view tree
 * and builds the binding; only the root view is kept as a field.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class LayoutRoleTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutRoleTabBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the new tree gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view, so the view is added at most once, in the branch below.
    View root = inflater.inflate(R.layout.layout_role_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoleTabBinding bind(@NonNull View rootView) {
    // The title view with id titleText must exist under the root; if it is absent, bind throws
    // before any binding is built.
    AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (tabTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.titleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new LayoutRoleTabBinding((FrameLayout) rootView);
  }
}
