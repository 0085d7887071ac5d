/*
 * Gives typed access to the dialog_ad layout but exposes only its root and one frame. bind
 * requires six children in a fixed order: the close icon, the loading animation, three loading
 * texts and ad_native_root. It throws on the first absent one, and it keeps only the frame found
 * under ad_native_root, as container.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mivatia.ai.R;

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * container receives the view bind found under ad_native_root; no ID named container is looked
   * up.
   */
  public DialogAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the attach is done by the explicit
    // addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    // Checks each required child in order and reports the first one that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it names the failed child; if only
    // ad_loading_tips is absent, four checks pass and the message names ad_loading_tips.
    missingId: {
      id = R.id.ad_close_icon;
      // This view and the next four are looked up only to require their presence; none of them
      // reaches the binding.
      AppCompatImageView adCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (adCloseIcon == null) {
        break missingId;
      }

      id = R.id.ad_loading_progress;
      LottieAnimationView adLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingProgress == null) {
        break missingId;
      }

      id = R.id.ad_loading_text;
      AppCompatTextView adLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingText == null) {
        break missingId;
      }

      id = R.id.ad_loading_title;
      AppCompatTextView adLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingTitle == null) {
        break missingId;
      }

      id = R.id.ad_loading_tips;
      AppCompatTextView adLoadingTips = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingTips == null) {
        break missingId;
      }

      id = R.id.ad_native_root;
      FrameLayout adNativeRoot = ViewBindings.findChildViewById(rootView, id);
      if (adNativeRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogAdBinding((ConstraintLayout) rootView, adNativeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
