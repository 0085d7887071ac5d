/*
 * Binds the deferred_go_pro_countdown layout, which has a ConstraintLayout root. The binding
 * exposes the action button, three CountDownTextView fields and a LinearLayout, and it also holds
 * the root a second time as contentLayout. bind casts the root first and then checks eight child
 * IDs in a fixed order, from guide_border to tv_off, throwing on the first one missing. Only the
 * views that have fields are passed to the constructor.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.ui.views.widget.CountDownTextView;
import mivatia.ai.R;

public final class DeferredGoProCountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CountDownTextView countdownFirst;

  @NonNull
  public final CountDownTextView countdownSecond;

  @NonNull
  public final CountDownTextView countdownThird;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * The parameter order is root, contentLayout, progressLayout, the three countdowns and then the
   * button, which differs from the order the fields are declared in. Any direct call must follow
   * this parameter list, not the field order.
   */
  public DeferredGoProCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout progressLayout,
      @NonNull CountDownTextView countdownFirst, @NonNull CountDownTextView countdownSecond,
      @NonNull CountDownTextView countdownThird, @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.countdownFirst = countdownFirst;
    this.countdownSecond = countdownSecond;
    this.countdownThird = countdownThird;
    this.contentLayout = contentLayout;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeferredGoProCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeferredGoProCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so it has no parent unless attachToParent is true, in which
    // case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.deferred_go_pro_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeferredGoProCountdownBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing-ID error could be reported.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    // Each lookup sets id before it runs, so a break carries the failing ID to the throw below.
    // For example, if the first four views are found but tv_countdown_ms is not, the exception
    // names tv_countdown_ms.
    missingId: {
      id = R.id.guide_border;
      Guideline guidelineCountdown = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCountdown == null) {
        break missingId;
      }

      // The ll_countdown container becomes the progressLayout field.
      id = R.id.ll_countdown;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The three countdown views map in lookup order: tv_countdown_m becomes countdownFirst,
      // tv_countdown_ms becomes countdownSecond and tv_countdown_s becomes countdownThird.
      id = R.id.tv_countdown_m;
      CountDownTextView countdownFirst = ViewBindings.findChildViewById(rootView, id);
      if (countdownFirst == null) {
        break missingId;
      }

      id = R.id.tv_countdown_ms;
      CountDownTextView countdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (countdownSecond == null) {
        break missingId;
      }

      id = R.id.tv_countdown_s;
      CountDownTextView countdownThird = ViewBindings.findChildViewById(rootView, id);
      if (countdownThird == null) {
        break missingId;
      }

      id = R.id.tv_go_pro;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // tv_off must also be present, so the bind succeeds only when all eight IDs are found.
      id = R.id.tv_off;
      AppCompatTextView payDesc = ViewBindings.findChildViewById(rootView, id);
      if (payDesc == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and contentLayout, so those two fields
      // refer to one view.
      return new DeferredGoProCountdownBinding(contentLayout, contentLayout, progressLayout,
          countdownFirst, countdownSecond, countdownThird, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
