/*
 * Binds a merge layout of three handle views placed directly into a caller's parent. inflate
 * attaches the children to that parent and then binds against it. bind finds the three views with
 * nested lookups, so a single throw at the end reports whichever id failed first.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class MergeBottomDialogTopHandleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View viewStickTop;

  @NonNull
  public final View viewDismiss;

  @NonNull
  public final View viewTop;

  public MergeBottomDialogTopHandleBinding(@NonNull View rootView, @NonNull View viewStickTop,
      @NonNull View viewDismiss, @NonNull View viewTop) {
    this.rootView = rootView;
    this.viewStickTop = viewStickTop;
    this.viewDismiss = viewDismiss;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeBottomDialogTopHandleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Merge layouts need a real parent; a null one throws immediately with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a root attaches the merged children to parent, so parent then holds the views
    // bind searches for.
    inflater.inflate(R.layout.merge_bottom_dialog_top_handle, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeBottomDialogTopHandleBinding bind(@NonNull View rootView) {
    // id always holds the most recent id searched. When a lookup fails, control skips to the throw
    // with that id. For example, if view_stick_top is found but view_dismiss is not, the message
    // names view_dismiss and view_top is never searched.
    int id = R.id.view_stick_top;
    View viewStickTop = ViewBindings.findChildViewById(rootView, id);
    if (viewStickTop != null) {
      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss != null) {
        id = R.id.view_top;
        View viewTop = ViewBindings.findChildViewById(rootView, id);
        if (viewTop != null) {
          // Reached only when all three views were found; every other path falls through to the
          // throw below.
          return new MergeBottomDialogTopHandleBinding(rootView, viewStickTop, viewDismiss, viewTop);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
