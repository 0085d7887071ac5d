/*
 * Binds the item_draw_style layout, a FrameLayout root holding a border view, a card, a preview
 * image and a title. inflate passes the root, attached or not, to bind. bind finds four children
 * by id in order, throws a NullPointerException naming the first missing one, and stores all four
 * with the root.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.ui.views.BorderView;
import mivatia.ai.R;

public final class ItemDrawStyleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BorderView borderView;

  @NonNull
  public final AppCompatImageView previewImage;

  /**
   * Bound to the child whose id is root, which is a different view from rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView labelText;

  public ItemDrawStyleBinding(@NonNull FrameLayout rootView, @NonNull BorderView borderView,
      @NonNull AppCompatImageView previewImage,
      @NonNull CardView cardView, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.previewImage = previewImage;
    this.cardView = cardView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added to parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_draw_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawStyleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.border;
      // The lookup result is assigned to a typed variable, so a view with id border of another
      // type fails with ClassCastException rather than the missing-view error.
      BorderView borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The lookup searches only below rootView, so the id root matches the inner CardView, never
      // the FrameLayout passed in.
      id = R.id.root;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new ItemDrawStyleBinding((FrameLayout) rootView, borderView, previewImage,
          cardView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
