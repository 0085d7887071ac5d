/*
 * Binds the item_draw_ans layout, a ConstraintLayout root with an answer card, image buttons and
 * two frames. inflate always produces a detached view, optionally adds it to the parent and passes
 * it to bind. bind checks eight child ids in a fixed order and throws a NullPointerException
 * naming the first missing one. It then keeps four of the found views plus the root.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class ItemDrawAnsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the FrameLayout with id bottom_group.
   */
  @NonNull
  public final FrameLayout answerContainer;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  /**
   * Bound to the view with id iv_more.
   */
  @NonNull
  public final AppCompatImageView overlayImage;

  /**
   * Bound to the FrameLayout with id margin_view.
   */
  @NonNull
  public final FrameLayout footerContainer;

  public ItemDrawAnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout answerContainer, @NonNull AppCompatImageView thumbnailImage,
      @NonNull AppCompatImageView overlayImage, @NonNull FrameLayout footerContainer) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.thumbnailImage = thumbnailImage;
    this.overlayImage = overlayImage;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawAnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_draw_ans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawAnsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The checks for cl_content, iv_download, iv_recreate and iv_share make those views required
    // even though no field keeps them; if one is taken out of the layout, bind throws naming it.
    missingId: {
      id = R.id.bottom_group;
      FrameLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.iv_content;
      AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // iv_more fills overlayImage; with every earlier id present and iv_more absent, the error
      // names iv_more.
      id = R.id.iv_more;
      AppCompatImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.iv_recreate;
      AppCompatImageView refreshImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.margin_view;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and it runs only after all eight lookups succeed.
      return new ItemDrawAnsBinding((ConstraintLayout) rootView, answerContainer, thumbnailImage,
          overlayImage, footerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
