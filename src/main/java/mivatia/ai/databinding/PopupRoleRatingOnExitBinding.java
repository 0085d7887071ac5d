/*
 * Inflates and binds popup_role_rating_on_exit, which must contain five children: iv_avatar,
 * iv_close, iv_dislike, lottie_like and tv_title. bind checks them in that order and throws
 * NullPointerException naming the first one missing. The binding keeps only the ConstraintLayout
 * root and exposes no child fields.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import mivatia.ai.R;

/**
 * Обертка разметки окна оценки персонажа при выходе.
 * Используется для доступа к полям разметки через viewBinding.
 */
public final class PopupRoleRatingOnExitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, so getRoot is the single view this binding returns.
   */
  public PopupRoleRatingOnExitBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRoleRatingOnExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoleRatingOnExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater returning the layout root; attaching to parent happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.popup_role_rating_on_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoleRatingOnExitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup must succeed before the next runs; with iv_close and tv_title both missing, the
    // message names iv_close.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      // The generic lookup casts to the local's declared type, so a view of another class under
      // lottie_like throws ClassCastException here instead of the missing-view error.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast comes after all five checks, so a missing child is reported before a wrong
      // root type.
      return new PopupRoleRatingOnExitBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the stored int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
