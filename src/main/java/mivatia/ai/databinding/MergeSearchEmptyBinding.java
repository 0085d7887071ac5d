package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import mivatia.ai.R;

/**
 * Binding for a merge-style layout: the empty-result header of the tag search; no view in it is
 * used from code.
 */
public final class MergeSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public MergeSearchEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so a null parent is rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to the parent directly; the parent is the root that is bound.
    inflater.inflate(R.layout.merge_search_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeSearchEmptyBinding bind(@NonNull View rootView) {
    // The layout holds no view that needs a field, so binding only keeps the root.
    return new MergeSearchEmptyBinding(rootView);
  }
}
