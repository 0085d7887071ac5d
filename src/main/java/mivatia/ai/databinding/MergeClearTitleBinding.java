/*
 * Binds a merged title bar with left and right icons and a title text, placed inside a
 * caller-supplied parent. inflate attaches the merge children to that parent and binds against it.
 * bind checks left icon, right icon, then title, and throws on the first missing one. The
 * binding's root is the parent itself.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class MergeClearTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView titleText;

  public MergeClearTitleBinding(@NonNull View rootView, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeClearTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the merge layout cannot be inflated, so a null parent throws here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, so getRoot later returns the
    // caller's own parent.
    inflater.inflate(R.layout.merge_clear_title, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeClearTitleBinding bind(@NonNull View rootView) {
    // If both icons were missing, only leftIcon would be named, because its check runs first and
    // throws.
    AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.leftIcon);
    if (leftIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.leftIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, R.id.rightIcon);
    if (rightIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rightIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // titleText must be an AppCompatTextView under rootView; another view type under this id
    // throws ClassCastException.
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.titleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after all three lookups succeed.
    return new MergeClearTitleBinding(rootView, leftIcon, rightIcon, titleText);
  }
}
