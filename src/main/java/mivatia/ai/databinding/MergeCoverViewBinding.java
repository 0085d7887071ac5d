/*
 * Binds a merged cover layout inside a caller's parent. inflate attaches the children to parent
 * and then binds, so the binding holds that parent as root plus the cover container FrameLayout.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class MergeCoverViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout coverContainer;

  public MergeCoverViewBinding(@NonNull View rootView, @NonNull FrameLayout coverContainer) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws at once with the message parent, because merge children must attach to
    // a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate adds the merged children to parent; bind is then given parent, which
    // getRoot returns.
    inflater.inflate(R.layout.merge_cover_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeCoverViewBinding bind(@NonNull View rootView) {
    // coverContainer must exist as a FrameLayout under rootView; otherwise bind throws, naming the
    // id through getResourceName.
    FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, R.id.coverContainer);
    if (coverContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.coverContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MergeCoverViewBinding(rootView, coverContainer);
  }
}
