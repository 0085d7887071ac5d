/*
 * Binds a VIP rights row with a check mark, whose root is a constraint layout. bind requires an
 * icon and two text views to exist but stores only the root, so callers reach those views through
 * the root. Both inflate methods end in bind, so a malformed layout fails as soon as it is
 * inflated.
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

public final class ItemVipRightCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemVipRightCheckBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_right_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a miss breaks straight to the throw. For example,
    // if iv_icon is found but tv_feature is not, the break happens with id equal to
    // R.id.tv_feature, and the message names tv_feature.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tv_holder;
      AppCompatTextView viewMoreTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTV == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemVipRightCheckBinding((ConstraintLayout) rootView);
    }
    // The name is in package:type/entry form and identifies the first id in lookup order that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
