/*
 * Gives typed access to dialog_discount: two images, the discount text and three countdown views,
 * plus the ConstraintLayout root. bind checks ten children in a fixed order and throws naming the
 * first absent one. Four of them, countdown_layout, discount_remaining, discount_title and
 * use_remind_text, are only required to exist and are not stored. The inflate overloads inflate
 * the layout and hand the root to bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.views.widget.CountDownTextView;

public final class DialogDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final CountDownTextView firstCountDown;

  @NonNull
  public final CountDownTextView secondCountDown;

  @NonNull
  public final CountDownTextView thirdCountDown;

  /**
   * Stores the six views and the root as passed; no presence check happens here.
   */
  public DialogDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView topImage, @NonNull AppCompatImageView bottomImage,
      @NonNull AppCompatTextView discountText, @NonNull CountDownTextView firstCountDown,
      @NonNull CountDownTextView secondCountDown, @NonNull CountDownTextView thirdCountDown) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.discountText = discountText;
    this.firstCountDown = firstCountDown;
    this.secondCountDown = secondCountDown;
    this.thirdCountDown = thirdCountDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params unless attachToParent is true, in which case it must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    // Checks each required child in order and reports the first one that is missing.
    int id;
    // A break leaves id on the lookup that failed; for example, with discount_text missing, the
    // first four checks pass and the message names discount_text.
    missingId: {
      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      AppCompatImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.countdown_layout;
      // Assigning the found view to a LinearLayout variable inserts a cast, so a view of another
      // class under this ID throws ClassCastException instead of the missing-view error.
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      // discount_remaining and discount_title are required here but never passed to the
      // constructor.
      id = R.id.discount_remaining;
      AppCompatTextView discountRemaining = ViewBindings.findChildViewById(rootView, id);
      if (discountRemaining == null) {
        break missingId;
      }

      id = R.id.discount_text;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discount_title;
      AppCompatTextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      // The countdowns are checked first, second, third, so only the earliest absent one is
      // reported.
      id = R.id.first_count_down;
      CountDownTextView firstCountDown = ViewBindings.findChildViewById(rootView, id);
      if (firstCountDown == null) {
        break missingId;
      }

      id = R.id.second_count_down;
      CountDownTextView secondCountDown = ViewBindings.findChildViewById(rootView, id);
      if (secondCountDown == null) {
        break missingId;
      }

      id = R.id.third_count_down;
      CountDownTextView thirdCountDown = ViewBindings.findChildViewById(rootView, id);
      if (thirdCountDown == null) {
        break missingId;
      }

      // use_remind_text is the last check; its absence still fails bind even though the binding
      // has no field for it.
      id = R.id.use_remind_text;
      AppCompatTextView useRemindText = ViewBindings.findChildViewById(rootView, id);
      if (useRemindText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogDiscountBinding((ConstraintLayout) rootView, topImage, bottomImage,
          discountText, firstCountDown, secondCountDown, thirdCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
