/*
 * Binds the deferred_me_rights layout, whose ConstraintLayout root is its only field. bind casts
 * the root and then requires iv_crown, tv_app_name, tv_go_rights and tv_unlock in that order,
 * throwing with the resource name of the first one missing. The inflate overloads inflate
 * detached, attach to parent only on request, and then call bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class DeferredMeRightsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor takes the content layout, the button and the title text, but only the root is
   * kept in a field.
   */
  public DeferredMeRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton actionButton,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeferredMeRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeferredMeRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deferred_me_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeferredMeRightsBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a wrong root type is reported before any missing ID.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.iv_crown;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Here the button comes from tv_go_rights, not tv_go_pro, and it is passed as the
      // constructor's actionButton argument.
      id = R.id.tv_go_rights;
      AppCompatButton subscribeHint = ViewBindings.findChildViewById(rootView, id);
      if (subscribeHint == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // contentLayout is the cast root, so the first two arguments are the same view.
      return new DeferredMeRightsBinding(contentLayout, contentLayout, subscribeHint, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
