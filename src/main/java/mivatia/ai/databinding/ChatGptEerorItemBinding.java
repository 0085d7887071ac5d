/*
 * Binds the chat_gpt_eeror_item layout, rooted in a LinearLayoutCompat, to an object that keeps
 * the root and the margin_view child. inflate creates the tree from the layout and delegates to
 * bind, which looks up four children by id in a fixed order and throws on the first one absent, so
 * only a layout with all four produces a binding.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

import mivatia.ai.ui.views.selection.SelectionTextView;

public final class ChatGptEerorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View contentView;

  public ChatGptEerorItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGptEerorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGptEerorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(mivatia.ai.R.layout.chat_gpt_eeror_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGptEerorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = mivatia.ai.R.id.bubble_error;
      AppCompatImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // This id comes from the imported com.appsflyer.R, while the other ids here are qualified
      // with mivatia.ai.R.
      id = R.id.content;
      SelectionTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.margin_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.retry_btn;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ChatGptEerorItemBinding((LinearLayoutCompat) rootView, contentView);
    }
    // For example, if bubble_error is present but the content child is absent, id still holds the
    // content id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
