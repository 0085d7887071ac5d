/*
 * Binds a merged loading indicator inside a caller's parent. inflate attaches the merge children
 * to parent, then bind finds the loading icon there and keeps parent as the root.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class MergeChatLoadingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView loadingIcon;

  public MergeChatLoadingBinding(@NonNull View rootView,
      @NonNull AppCompatImageView loadingIcon) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeChatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a null parent throws at once with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the merged children to parent; bind is then given parent, which getRoot will
    // return.
    inflater.inflate(R.layout.merge_chat_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeChatLoadingBinding bind(@NonNull View rootView) {
    // The loadingIcon view must exist under rootView as an AppCompatImageView; otherwise bind
    // throws naming the id.
    AppCompatImageView loadingIcon = ViewBindings.findChildViewById(rootView, R.id.loadingIcon);
    if (loadingIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loadingIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MergeChatLoadingBinding(rootView, loadingIcon);
  }
}
