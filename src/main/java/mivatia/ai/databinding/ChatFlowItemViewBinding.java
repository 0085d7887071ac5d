/*
 * Wraps a layout whose root is a single AppCompatTextView in a binding object: inflate builds the
 * view tree from chat_flow_item_view and hands it to bind, which checks and casts the root and
 * stores it as the only field.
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

public final class ChatFlowItemViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ChatFlowItemViewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFlowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFlowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size the root from the
    // parent's layout params; attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_flow_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFlowItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    return new ChatFlowItemViewBinding((AppCompatTextView) rootView);
  }
}
