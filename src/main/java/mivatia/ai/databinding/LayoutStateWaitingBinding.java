/*
 * Binds the waiting state layout, which has a ConstraintLayout root. Its flow matches the other
 * state bindings: inflate, optionally attach, then bind. bind requires the animation, status text
 * and sub text views, but the binding keeps only the root and status text.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mivatia.ai.R;

public final class LayoutStateWaitingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView statusText;

  public LayoutStateWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. Attachment is left to the branch below
    // so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_state_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateWaitingBinding bind(@NonNull View rootView) {
    // Each id must resolve to a descendant of rootView; the checks go lottieAnimation, statusText,
    // statusSubText, and the first failure throws naming that id.
    LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, R.id.lottieAnimation);
    if (lottieAnimation == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lottieAnimation);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
    if (statusText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.statusText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // statusSubText must be present for bind to succeed even though the constructor takes only the
    // root and statusText.
    AppCompatTextView statusSubText = ViewBindings.findChildViewById(rootView, R.id.statusSubText);
    if (statusSubText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.statusSubText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException.
    return new LayoutStateWaitingBinding((ConstraintLayout) rootView, statusText);
  }
}
