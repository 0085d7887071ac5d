/*
 * Binds a merged retry prompt inside a caller-supplied parent. inflate adds the merge children to
 * that parent and binds against it; the binding holds the parent and the retry text view.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class MergeChatTryAgainBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView retryText;

  public MergeChatTryAgainBinding(@NonNull View rootView, @NonNull AppCompatTextView retryText) {
    this.rootView = rootView;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeChatTryAgainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message parent on a null parent, since the merge children need somewhere to
    // go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call, the retry text is a child of parent, which is why bind searches parent.
    inflater.inflate(R.layout.merge_chat_try_again, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeChatTryAgainBinding bind(@NonNull View rootView) {
    // retryText must exist as an AppCompatTextView under rootView; if it is missing,
    // getResourceName builds the id's name for the exception message.
    AppCompatTextView retryText = ViewBindings.findChildViewById(rootView, R.id.retryText);
    if (retryText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.retryText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MergeChatTryAgainBinding(rootView, retryText);
  }
}
