/*
 * Binds the dialog_login layout: a FrameLayout root with a content area, two images, a Lottie
 * animation, an option container and a text view. inflate creates the tree and passes it to bind.
 * bind checks eight ids in order and throws a NullPointerException naming the first one missing.
 * It keeps six of the views plus the root.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mivatia.ai.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LinearLayoutCompat option;

  @NonNull
  public final AppCompatTextView tv1;

  public DialogLoginBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout main,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView iv2,
      @NonNull LottieAnimationView lottieAnimation, @NonNull LinearLayoutCompat option,
      @NonNull AppCompatTextView tv1) {
    this.rootView = rootView;
    this.main = main;
    this.iv = iv;
    this.iv2 = iv2;
    this.lottieAnimation = lottieAnimation;
    this.option = option;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params; if attachToParent is true with a null parent,
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // Field main is filled from the view with id content.
      id = R.id.content;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Field iv2 holds the view with id iv7.
      id = R.id.iv7;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // tv7, and tv4 further down, must be present but are not kept.
      id = R.id.tv7;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.option;
      LinearLayoutCompat option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // Field tv1 is filled from the view with id tv11.
      id = R.id.tv11;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogLoginBinding((FrameLayout) rootView, main, iv, iv2, lottieAnimation, option,
          tv2);
    }
    // Only a break reaches here, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
