/*
 * Creates a binding around the chat_flow_item_view_for_demo_rv layout, whose root must be an
 * AppCompatTextView; both inflate overloads end in bind, which turns the root into the one stored
 * field.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import mivatia.ai.R;

public final class ChatFlowItemViewForDemoRvBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ChatFlowItemViewForDemoRvBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFlowItemViewForDemoRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFlowItemViewForDemoRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_flow_item_view_for_demo_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFlowItemViewForDemoRvBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException naming rootView, so the binding
    // never holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatTextView fails this cast with a ClassCastException.
    return new ChatFlowItemViewForDemoRvBinding((AppCompatTextView) rootView);
  }
}
