/*
 * Wraps the inflated chat_demo_flow_group layout, whose LinearLayout root contains a nested
 * LinearLayout, a RecyclerView and a text view. The two inflate overloads inflate the layout and
 * pass it to bind. bind requires ll_more_questions, rv_samples and tv_des below the root and
 * throws an exception naming the first of them it cannot find.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class ChatDemoFlowGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from ll_more_questions. This nested layout is a different view from rootView, which is
   * the one getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Filled from rv_samples, and the text view below from tv_des.
   */
  @NonNull
  public final RecyclerView recyclerViewChatDemoFlowList;

  @NonNull
  public final AppCompatTextView tvChatDemoGroupTitle;

  public ChatDemoFlowGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull RecyclerView recyclerViewChatDemoFlowList,
      @NonNull AppCompatTextView tvChatDemoGroupTitle) {
    this.rootView = rootView;
    this.root = root;
    this.recyclerViewChatDemoFlowList = recyclerViewChatDemoFlowList;
    this.tvChatDemoGroupTitle = tvChatDemoGroupTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDemoFlowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDemoFlowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build the root's layout params. With attachToParent true it must be
    // non-null, or the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.chat_demo_flow_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDemoFlowGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException instead of the missing-ID exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // id is written before each lookup, so a break leaves it holding the first missing ID. For
      // example, a layout without rv_samples stops with id equal to R.id.rv_samples, and tv_des is
      // never checked.
      id = R.id.ll_more_questions;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_samples;
      RecyclerView recyclerViewChatDemoFlowList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChatDemoFlowList == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvChatDemoGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDemoGroupTitle == null) {
        break missingId;
      }

      return new ChatDemoFlowGroupBinding(rootLayout, root, recyclerViewChatDemoFlowList,
          tvChatDemoGroupTitle);
    }
    // getResourceName gives the failing ID's package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
