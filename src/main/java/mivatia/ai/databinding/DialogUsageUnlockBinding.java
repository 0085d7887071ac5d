/*
 * Gives typed access to the dialog_usage_unlock layout: a Lottie animation view, three image
 * views, two text views and three plain Views under a ConstraintLayout root. inflate creates the
 * tree and delegates to bind, which resolves eleven IDs in a fixed order. bind either builds the
 * binding or throws, naming the first ID that could not be found. After construction the
 * references are final and callers read them directly.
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

public final class DialogUsageUnlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  public DialogUsageUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView badge,
      @NonNull AppCompatImageView arrowImage, @NonNull LottieAnimationView animation,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
      @NonNull View topDivider, @NonNull View middleDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.badge = badge;
    this.arrowImage = arrowImage;
    this.animation = animation;
    this.title = title;
    this.subtitle = subtitle;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsageUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsageUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only informs layout params; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_usage_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsageUnlockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ic_pro;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // icon takes ic_video, badge takes iv_banner and arrowImage takes iv_close.
      id = R.id.ic_video;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The animation field is a LottieAnimationView from the Lottie library, so lottie_loading
      // must be that type or a subclass of it.
      id = R.id.lottie_loading;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // title is bound to tv_usage_none and subtitle to tv_watch_ad.
      id = R.id.tv_usage_none;
      AppCompatTextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      AppCompatTextView unlockLabel = ViewBindings.findChildViewById(rootView, id);
      if (unlockLabel == null) {
        break missingId;
      }

      // view_bg, view_go_pro and view_watch_add become topDivider, middleDivider and bottomDivider
      // in that order; as plain Views they accept any view type.
      id = R.id.view_bg;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view_go_pro;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_watch_add;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // With ten arguments, several sharing a type, this order alone ties each ID to its field,
      // and a reordering would still compile.
      return new DialogUsageUnlockBinding((ConstraintLayout) rootView, icon, badge, arrowImage,
          lottieAnimation, unlockText, unlockLabel, view0, view1, view2);
    }
    // Only reached after a break, so id is the first ID in lookup order whose view was not found;
    // for example, ic_video is named if ic_pro exists but ic_video does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
