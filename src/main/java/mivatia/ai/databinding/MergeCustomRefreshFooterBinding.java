package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

/**
 * Binding for a merge-style layout: the spinning progress image of the refresh footer view.
 */
public final class MergeCustomRefreshFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivProgress;

  public MergeCustomRefreshFooterBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivProgress) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so a null parent is rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to the parent directly; the parent is the root that is bound.
    inflater.inflate(R.layout.merge_custom_refresh_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeCustomRefreshFooterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.iv_progress;
      AppCompatImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is ever null.
      return new MergeCustomRefreshFooterBinding(rootView, ivProgress);
    }
    // id still names the view that was missing, so the message can report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
