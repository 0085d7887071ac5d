/*
 * Gives typed access to dialog_draw_ad with its ConstraintLayout root. bind looks up ten children
 * in a fixed order and throws naming the first absent one; when all exist, it passes seven of them
 * to the constructor. Some fields take views from IDs with other names, such as animation from
 * ad_loading_progress and textView from ad_loading_tips. A field's source ID is therefore read
 * from the constructor call in bind.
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

public final class DialogDrawAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView adImageMiddle;

  @NonNull
  public final AppCompatImageView adCloseIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View overlayTop;

  @NonNull
  public final View overlayBottom;

  /**
   * Stores the views as given; the constructor does no lookups, so bind is where presence is
   * enforced.
   */
  public DialogDrawAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adImageMiddle, @NonNull AppCompatImageView adCloseIcon,
      @NonNull AppCompatImageView icon, @NonNull LottieAnimationView animation,
      @NonNull AppCompatTextView textView, @NonNull View overlayTop, @NonNull View overlayBottom) {
    this.rootView = rootView;
    this.adImageMiddle = adImageMiddle;
    this.adCloseIcon = adCloseIcon;
    this.icon = icon;
    this.animation = animation;
    this.textView = textView;
    this.overlayTop = overlayTop;
    this.overlayBottom = overlayBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrawAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrawAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_draw_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrawAdBinding bind(@NonNull View rootView) {
    // Checks each required child in order and reports the first one that is missing.
    int id;
    // id records the lookup in progress; if icon is missing, the three image lookups before it
    // pass and the message names icon.
    missingId: {
      // ad_image_left, ad_loading_hint and ad_slogan are required to exist but are not kept in the
      // binding.
      id = R.id.ad_image_left;
      AppCompatImageView adImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (adImageLeft == null) {
        break missingId;
      }

      id = R.id.ad_image_middle;
      AppCompatImageView adImageMiddle = ViewBindings.findChildViewById(rootView, id);
      if (adImageMiddle == null) {
        break missingId;
      }

      id = R.id.ad_close_icon;
      AppCompatImageView adCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (adCloseIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ad_loading_progress;
      LottieAnimationView adLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingProgress == null) {
        break missingId;
      }

      id = R.id.ad_loading_hint;
      AppCompatTextView adLoadingHint = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingHint == null) {
        break missingId;
      }

      id = R.id.ad_slogan;
      AppCompatTextView adSlogan = ViewBindings.findChildViewById(rootView, id);
      if (adSlogan == null) {
        break missingId;
      }

      id = R.id.ad_loading_tips;
      AppCompatTextView adLoadingTips = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingTips == null) {
        break missingId;
      }

      id = R.id.overlay_top;
      // overlay_top and ad_native_root are typed as plain View, so views of any class under these
      // IDs pass.
      View overlayTop = ViewBindings.findChildViewById(rootView, id);
      if (overlayTop == null) {
        break missingId;
      }

      id = R.id.ad_native_root;
      View adNativeRoot = ViewBindings.findChildViewById(rootView, id);
      if (adNativeRoot == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here.
      return new DialogDrawAdBinding((ConstraintLayout) rootView, adImageMiddle, adCloseIcon,
          icon, adLoadingProgress, adLoadingTips, overlayTop, adNativeRoot);
    }
    // Reached only through a break, with id holding the failed ID; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
