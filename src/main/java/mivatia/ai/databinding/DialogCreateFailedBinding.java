/*
 * Gives typed access to dialog_create_failed, whose root is a FrameLayout. bind requires icon,
 * slogan_text and message_text in that order and throws naming the first absent one, then passes
 * the icon and message text to the constructor. The constructor fills tvRetry and ivClose itself
 * by searching the root for tv_retry and iv_close, so those two come from the root tree rather
 * than from bind's checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class DialogCreateFailedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvRetry;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * slogan_text is not a parameter; bind only requires it to exist.
   */
  public DialogCreateFailedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    // These two lookups run on every construction, whether the binding came from bind or from a
    // direct constructor call.
    this.tvRetry = rootView.findViewById(R.id.tv_retry);
    this.ivClose = rootView.findViewById(R.id.iv_close);
    this.icon = icon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateFailedBinding bind(@NonNull View rootView) {
    // Checks each required child in order and reports the first one that is missing.
    int id;
    // id is set before each lookup so a break reports the right one; with icon present and
    // slogan_text absent, the message names slogan_text.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.slogan_text;
      AppCompatTextView sloganText = ViewBindings.findChildViewById(rootView, id);
      if (sloganText == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogCreateFailedBinding((FrameLayout) rootView, icon, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
