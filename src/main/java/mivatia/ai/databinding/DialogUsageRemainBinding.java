/*
 * Binds the dialog_usage_remain layout into an object with a ConstraintLayout root, two image
 * views, a text view and a plain View. Each inflate overload builds the tree and calls bind, which
 * looks up seven IDs in order. When every ID is found bind returns the binding; otherwise it
 * throws with the resource name of the first missing ID. Fields are public and final and are read
 * directly by callers after binding.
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

import mivatia.ai.R;

public final class DialogUsageRemainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatTextView remainText;

  @NonNull
  public final View divider;

  public DialogUsageRemainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView badge,
      @NonNull AppCompatTextView remainText, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.badge = badge;
    this.remainText = remainText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsageRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsageRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call itself never attaches; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_usage_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsageRemainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ic_pro;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // icon is bound to iv_banner and badge to iv_close, so the field names do not follow the
      // IDs.
      id = R.id.iv_banner;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // tv_free_trial and tv_unlock_more must exist as AppCompatTextView for bind to return.
      id = R.id.tv_free_trial;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_unlock_more;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // remainText receives tv_usage_remain, and divider receives view_go_pro, which is read as a
      // plain View, so any view type satisfies it.
      id = R.id.tv_usage_remain;
      AppCompatTextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      id = R.id.view_go_pro;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The argument order must match the constructor: icon, badge, remainText, divider.
      return new DialogUsageRemainBinding((ConstraintLayout) rootView, icon, badge, unlockText,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
