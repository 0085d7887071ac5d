package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.chat.input.ManageViews;

/**
 * Binding for a merge-style layout: the manage panel below the chat input.
 */
public final class MergeInputManageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ManageViews manageViews;

  public MergeInputManageBinding(@NonNull View rootView, @NonNull ManageViews manageViews) {
    this.rootView = rootView;
    this.manageViews = manageViews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeInputManageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so a null parent is rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to the parent directly; the parent is the root that is bound.
    inflater.inflate(R.layout.merge_input_manage, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeInputManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.manage_views;
      ManageViews manageViews = ViewBindings.findChildViewById(rootView, id);
      if (manageViews == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is ever null.
      return new MergeInputManageBinding(rootView, manageViews);
    }
    // id still names the view that was missing, so the message can report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
