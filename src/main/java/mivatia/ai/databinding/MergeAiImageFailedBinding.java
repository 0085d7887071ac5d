/*
 * Binds a merge layout for a failed image state. The layout's children are added straight into a
 * caller-supplied parent, and the binding then holds that parent as its root, along with the
 * container LinearLayout found under it.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class MergeAiImageFailedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout container;

  public MergeAiImageFailedBinding(@NonNull View rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAiImageFailedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast here with the message parent, since a merge layout cannot be
    // inflated without a root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout requires. Its children
    // become parent's children, so bind receives parent itself.
    inflater.inflate(R.layout.merge_ai_image_failed, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeAiImageFailedBinding bind(@NonNull View rootView) {
    // The container must exist under rootView and be a LinearLayout; if it is absent, the method
    // throws naming its id.
    LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(R.id.container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is stored as given, so getRoot returns the caller's parent and not a view created
    // by this inflate.
    return new MergeAiImageFailedBinding(rootView, container);
  }
}
