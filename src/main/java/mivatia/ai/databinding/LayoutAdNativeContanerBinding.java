/*
 * Binds a container layout that holds a frame into which ad content can be placed. bind finds the
 * frame by id, throws if it is missing and otherwise stores both the frame and the linear layout
 * root. Both inflate methods end in bind, so callers always receive a binding whose frame
 * reference is non-null.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.adapters.facebook.R;

public final class LayoutAdNativeContanerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The frame that bind finds under the root.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The frame comes before the root in this parameter list, unlike the field order, so direct
   * callers must pass them in this order.
   */
  public LayoutAdNativeContanerBinding(@NonNull FrameLayout adContainer,
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdNativeContanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdNativeContanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(mivatia.ai.R.layout.layout_ad_native_contaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdNativeContanerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this one view is required. If it is missing, the break leaves id set to it for the
      // message below.
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutAdNativeContanerBinding(adContainer, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
