/*
 * Binds a native ad layout whose root is a constraint layout. bind requires two image views and
 * three text views to be present but keeps only the root. Both inflate methods end in bind, so the
 * layout is checked as soon as it is created. Callers reach the ad's individual views through the
 * root.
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

public final class LayoutAdNativeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutAdNativeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_ad_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdNativeBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order, and the first miss breaks out with id set to that
    // view's id. For example, if both images and the call-to-action text are found but tv_des is
    // missing, the message names tv_des and tv_holder is never searched.
    missingId: {
      id = R.id.iv_ad_choice;
      AppCompatImageView adv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      id = R.id.iv_ad_icon;
      AppCompatImageView advIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (advIcon == null) {
        break missingId;
      }

      id = R.id.tv_ad_call_to_action;
      AppCompatTextView advInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (advInfo == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView advTxV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (advTxV == null) {
        break missingId;
      }

      id = R.id.tv_holder;
      AppCompatTextView btnInstall = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      // Reached only when all five views were found. Throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new LayoutAdNativeBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
