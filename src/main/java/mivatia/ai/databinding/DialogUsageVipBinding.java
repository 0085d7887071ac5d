/*
 * Wraps the dialog_usage_vip layout in an object with typed fields for two image views, a text
 * view and two plain Views under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind, which looks up seven IDs in order. bind either constructs the binding or throws with
 * the resource name of the first missing ID. The constructor sets every field once.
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

public final class DialogUsageVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatTextView usageText;

  @NonNull
  public final View divider;

  @NonNull
  public final View footer;

  public DialogUsageVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView badge,
      @NonNull AppCompatTextView usageText, @NonNull View divider, @NonNull View footer) {
    this.rootView = rootView;
    this.icon = icon;
    this.badge = badge;
    this.usageText = usageText;
    this.divider = divider;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsageVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsageVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; adding to it happens next and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_usage_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsageVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ic_pro;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // icon takes iv_banner and badge takes iv_close.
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

      id = R.id.tv_free_trial;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // usageText is bound to tv_usage_none; tv_free_trial, checked just before it, must also be
      // present.
      id = R.id.tv_usage_none;
      AppCompatTextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      // view_bg becomes divider and view_go_pro becomes footer; both accept any View type.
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

      // The cast and argument order must match the constructor: root, icon, badge, usageText,
      // divider, footer.
      return new DialogUsageVipBinding((ConstraintLayout) rootView, icon, badge, unlockText, view0,
          view1);
    }
    // For example, if view_bg is absent, id still holds view_bg at the break, so the message names
    // view_bg even though view_go_pro was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
