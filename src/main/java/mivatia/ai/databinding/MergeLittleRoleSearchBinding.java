package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

/**
 * Binding for a merge-style layout: the small search entry in the home and history title bars;
 * layoutSearch is the shared element handed to the role search screen.
 */
public final class MergeLittleRoleSearchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final FrameLayout searchRoot;

  public MergeLittleRoleSearchBinding(@NonNull View rootView, @NonNull LinearLayout layoutSearch,
      @NonNull FrameLayout searchRoot) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.searchRoot = searchRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLittleRoleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so a null parent is rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to the parent directly; the parent is the root that is bound.
    inflater.inflate(R.layout.merge_little_role_search, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLittleRoleSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.search_root;
      FrameLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is ever null.
      return new MergeLittleRoleSearchBinding(rootView, layoutSearch, searchRoot);
    }
    // id still names the view that was missing, so the message can report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
