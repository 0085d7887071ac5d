/*
 * Binds a VIP rights row with a star, whose root is a constraint layout. bind checks for an icon,
 * a feature text and a holder text in that order and keeps only the root. Inflation always passes
 * through bind, so a layout missing any of the three fails at creation time.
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

public final class ItemVipRightStarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemVipRightStarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflater. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_vip_right_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightStarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block while id still names the view that was
    // not found. If all three lookups succeed, the return inside the block runs and the throw is
    // never reached.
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

      // None of the found views are passed on; only the root, cast to ConstraintLayout, is kept.
      return new ItemVipRightStarBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name, giving for example the full name of tv_holder if
    // that was the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
