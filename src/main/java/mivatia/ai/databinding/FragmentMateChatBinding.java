/*
 * Binds the fragment_mate_chat layout to typed fields: a background image, the chat list and two
 * plain views. Inflating passes the new root to bind, which resolves four children in turn and
 * stops at the first absent one, so a binding exists only when all four were found.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.views.fade.ChatRecyclerView;

public final class FragmentMateChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ChatRecyclerView chatRecyclerView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  public FragmentMateChatBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageView, @NonNull ChatRecyclerView chatRecyclerView,
      @NonNull View firstView, @NonNull View secondView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.chatRecyclerView = chatRecyclerView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout params while returning the inflated root itself.
    // Attaching is then done by hand, and that step throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_mate_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMateChatBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // findChildViewById is generic, so a view that has this id but is not an AppCompatImageView
      // fails here with ClassCastException rather than with the missing-view message.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_rv;
      ChatRecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_mask_bg;
      // firstView comes from view_mask_bg, and secondView, below, comes from viewTopMask.
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.viewTopMask;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new FragmentMateChatBinding((ConstraintLayout) rootView, imageView, chatRecyclerView,
          firstView, secondView);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if iv_bg
    // is present but main_rv is absent, the message names main_rv in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
