/*
 * Binds the item_dialog_gender layout, exposing its LinearLayoutCompat root, a gender image and a
 * gender label. inflate passes the root to bind. bind requires iv_icon and tv_name below the root
 * and throws a NullPointerException naming whichever is missing first.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class ItemDialogGenderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as rootView, since bind sets both from the root.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatImageView genderImage;

  @NonNull
  public final AppCompatTextView genderText;

  public ItemDialogGenderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatImageView genderImage,
      @NonNull AppCompatTextView genderText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.genderImage = genderImage;
    this.genderText = genderText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogGenderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The content layout is the root itself rather than a looked-up child. No id is checked for
      // it, and a root that is not a LinearLayoutCompat throws ClassCastException here, before any
      // lookup.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      // These lookups search only below the root, so an id on the root itself is never matched.
      id = R.id.iv_icon;
      AppCompatImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      // genderText takes tv_name; with iv_icon present and tv_name absent, the error names
      // tv_name.
      id = R.id.tv_name;
      AppCompatTextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      return new ItemDialogGenderBinding((LinearLayoutCompat) rootView, contentLayout, genderImage,
          genderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
