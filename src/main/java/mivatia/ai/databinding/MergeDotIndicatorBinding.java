package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

/**
 * Binding for a merge-style layout: the dot list of the photo preview pager.
 */
public final class MergeDotIndicatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvIndicator;

  public MergeDotIndicatorBinding(@NonNull View rootView, @NonNull RecyclerView rvIndicator) {
    this.rootView = rootView;
    this.rvIndicator = rvIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so a null parent is rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to the parent directly; the parent is the root that is bound.
    inflater.inflate(R.layout.merge_dot_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeDotIndicatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is ever null.
      return new MergeDotIndicatorBinding(rootView, rvIndicator);
    }
    // id still names the view that was missing, so the message can report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
