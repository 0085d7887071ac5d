/*
 * Binds the deferred_splash_ad layout, whose root is a ConstraintLayout, and exposes the
 * lottie_view child as a LottieAnimationView. bind requires that one child and throws with its
 * resource name if it is absent. inflate creates the root detached and adds it to parent only when
 * attachToParent is true.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import mivatia.ai.R;

public final class DeferredSplashAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  public DeferredSplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeferredSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeferredSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent serves only for layout parameters and may be null.
    View root = inflater.inflate(R.layout.deferred_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeferredSplashAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup uses the same labeled-block pattern as the larger bindings, so the
      // error path names lottie_view if it is missing.
      id = R.id.lottie_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Unlike the Deferred bindings that cast up front, this cast runs after the lookup, so a
      // missing lottie_view is reported before a root of the wrong type.
      return new DeferredSplashAdBinding((ConstraintLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
