/*
 * Binds the layout shown while generation is in progress, whose root is a ConstraintLayout. Either
 * inflate variant funnels into bind. bind requires three child views to be present but keeps only
 * the root and the status text as fields. The first missing view stops binding with a
 * NullPointerException.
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

public final class LayoutStateGeneratingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView statusText;

  public LayoutStateGeneratingBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutStateGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; the explicit addView below
    // is what attaches the view when asked.
    View root = inflater.inflate(R.layout.layout_state_generating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateGeneratingBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order: lottieAnimation, statusText,
    // tipUpdatesInSystemNotifications. The first absent id throws, so the ids after it are not
    // checked.
    LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, R.id.lottieAnimation);
    if (lottieAnimation == null) {
      // getResourceName turns the integer id into its package:type/entry name so the exception
      // message identifies the view.
      String missingId = rootView.getResources().getResourceName(R.id.lottieAnimation);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The found view is assigned as an AppCompatTextView, so a view of another type under this id
    // fails the generic cast with ClassCastException.
    AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
    if (statusText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.statusText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView tipUpdatesInSystemNotifications = ViewBindings.findChildViewById(rootView, R.id.tipUpdatesInSystemNotifications);
    if (tipUpdatesInSystemNotifications == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tipUpdatesInSystemNotifications);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when all three lookups succeed; the cast requires the layout's root to be a
    // ConstraintLayout.
    return new LayoutStateGeneratingBinding((ConstraintLayout) rootView, statusText);
  }
}
