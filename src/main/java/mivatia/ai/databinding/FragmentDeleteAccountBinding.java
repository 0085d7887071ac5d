/*
 * Gives typed access to the fragment_delete_account layout: its root ConstraintLayout, a
 * RoundedCornerImageView and two text views. The inflate methods build the tree and pass it to
 * bind. bind checks four ids in order and throws a NullPointerException naming the first one
 * missing, so it never returns a half-filled binding.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.ui.views.RoundedCornerImageView;
import mivatia.ai.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView imagePro;

  /**
   * Filled by bind from R.id.tv_delete.
   */
  @NonNull
  public final AppCompatTextView textEmail;

  /**
   * Filled by bind from R.id.tv_des.
   */
  @NonNull
  public final AppCompatTextView textName;

  public FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView imagePro, @NonNull AppCompatTextView textEmail,
      @NonNull AppCompatTextView textName) {
    this.rootView = rootView;
    this.imagePro = imagePro;
    this.textEmail = textEmail;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies layout params; attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      // delete_all_characters only has to exist; its view is not kept.
      id = R.id.delete_all_characters;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // Filled into imagePro from R.id.iv_avatar; a view of another type there throws
      // ClassCastException at this assignment.
      RoundedCornerImageView imagePro = ViewBindings.findChildViewById(rootView, id);
      if (imagePro == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // after the lookups pass.
      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, imagePro, textEmail,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
