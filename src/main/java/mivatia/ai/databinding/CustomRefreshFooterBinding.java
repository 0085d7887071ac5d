/*
 * Binds the custom_refresh_footer layout, whose root is a FrameLayout, and keeps only that root.
 * The inflate overloads inflate without attaching, add the root to parent only when attachToParent
 * is true, and then call bind. bind checks that an iv_progress view exists under the root before
 * it builds the binding.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class CustomRefreshFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CustomRefreshFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means parent is used only for layout
    // parameters unless attachToParent asks for attachment.
    View root = inflater.inflate(R.layout.custom_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRefreshFooterBinding bind(@NonNull View rootView) {
    // A layout without iv_progress fails here, and the NullPointerException names the ID by its
    // resource name.
    AppCompatImageView loading = ViewBindings.findChildViewById(rootView, R.id.iv_progress);
    if (loading == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the check, so a missing iv_progress is reported before a root of the
    // wrong type.
    return new CustomRefreshFooterBinding((FrameLayout) rootView);
  }
}
