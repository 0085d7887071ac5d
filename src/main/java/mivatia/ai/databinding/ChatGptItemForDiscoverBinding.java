/*
 * Binds the chat_gpt_item_for_discover layout and keeps only its LinearLayoutCompat root. bind
 * still requires three children, content, copy_answer and share_answer, in that order, and stops
 * at the first absent one with a NullPointerException naming its resource; their references are
 * discarded once found, so the checks serve only to validate the layout.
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

public final class ChatGptItemForDiscoverBinding implements ViewBinding {
  /**
   * The only view kept; no child references are stored.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  public ChatGptItemForDiscoverBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGptItemForDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGptItemForDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(mivatia.ai.R.layout.chat_gpt_item_for_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGptItemForDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // content is resolved through the imported com.appsflyer.R; the other two ids are qualified
      // with mivatia.ai.R.
      id = R.id.content;
      SelectionTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.copy_answer;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.share_answer;
      AppCompatImageView migrateView = ViewBindings.findChildViewById(rootView, id);
      if (migrateView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayoutCompat
      // fails this cast.
      return new ChatGptItemForDiscoverBinding((LinearLayoutCompat) rootView);
    }
    // For example, with content and copy_answer present but share_answer absent, id holds
    // share_answer's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
