/*
 * Binds the chat_stop_view layout, a FrameLayout root holding one required LinearLayout with id
 * ll_click, which is exposed as stopLayout. inflate builds the tree and calls bind; bind throws a
 * NullPointerException naming ll_click if it is absent.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class ChatStopViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind passes only a found ll_click child here.
   */
  @NonNull
  public final LinearLayout stopLayout;

  public ChatStopViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout stopLayout) {
    this.rootView = rootView;
    this.stopLayout = stopLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it directly after
    // inflation.
    View root = inflater.inflate(R.layout.chat_stop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStopViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.ll_click;
      LinearLayout stopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast after ll_click was found.
      return new ChatStopViewBinding((FrameLayout) rootView, stopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
