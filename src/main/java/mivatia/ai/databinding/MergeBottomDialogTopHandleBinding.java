package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

/**
 * Merge binding whose root is the host parent; the three handle views are required and kept.
 */
public final class MergeBottomDialogTopHandleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View viewStickTop;

  @NonNull
  public final View viewDismiss;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View firstHandle;

  @NonNull
  public final View secondHandle;

  @NonNull
  public final View thirdHandle;

  public MergeBottomDialogTopHandleBinding(@NonNull View rootView, @NonNull View firstHandle,
      @NonNull View secondHandle, @NonNull View thirdHandle) {
    this.rootView = rootView;
    this.viewStickTop = rootView.findViewById(R.id.view_stick_top);
    this.viewDismiss = rootView.findViewById(R.id.view_dismiss);
    this.viewTop = rootView.findViewById(R.id.view_top);
    this.firstHandle = firstHandle;
    this.secondHandle = secondHandle;
    this.thirdHandle = thirdHandle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeBottomDialogTopHandleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Merge layouts need a real parent to inflate into, so null fails fast with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a parent always adds the children, and calling it again adds a second set of
    // handles.
    inflater.inflate(R.layout.merge_bottom_dialog_top_handle, parent);
    // The parent is the root, so finding the ids may also match views that the parent already
    // held.
    return bind(parent);
  }

  @NonNull
  public static MergeBottomDialogTopHandleBinding bind(@NonNull View rootView) {
    View firstHandle = ViewBindings.findChildViewById(rootView, R.id.firstHandle);
    if (firstHandle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.firstHandle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View secondHandle = ViewBindings.findChildViewById(rootView, R.id.secondHandle);
    if (secondHandle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.secondHandle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View thirdHandle = ViewBindings.findChildViewById(rootView, R.id.thirdHandle);
    if (thirdHandle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.thirdHandle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MergeBottomDialogTopHandleBinding(rootView, firstHandle, secondHandle, thirdHandle);
  }
}
