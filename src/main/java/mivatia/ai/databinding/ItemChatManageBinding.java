/*
 * Binds the item_chat_manage layout, a LinearLayout root holding a frame, two images and a label,
 * and exposes them as fields. Inflation always creates the view detached, attaches it only on
 * request, then calls bind. bind resolves four children by id in order and throws a
 * NullPointerException naming the first absent one.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class ItemChatManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id fl_container anywhere below the root, not necessarily as a direct child.
   */
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Holds the view with id iv_set.
   */
  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final AppCompatTextView labelText;

  public ItemChatManageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFrame, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView actionImage, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.iconImage = iconImage;
    this.actionImage = actionImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is left to addView, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_chat_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatManageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // All four ids are required, and the order fixes which one is reported when several are
    // missing, so fl_container is named before iv_icon.
    missingId: {
      id = R.id.fl_container;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_set;
      AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ItemChatManageBinding((LinearLayout) rootView, containerFrame, iconImage,
          actionImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
