/*
 * Binds the chat_gpt_item layout, rooted in a LinearLayoutCompat, and exposes three of its
 * children as fields alongside the root. bind checks eight child ids in a fixed sequence, so
 * adding a required view means adding a step to that sequence; any absent id aborts binding with a
 * NullPointerException naming it. Only the views behind canvasFrame, contentView and relayoutFrame
 * are passed to the constructor.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsflyer.R;

import mivatia.ai.ui.views.selection.SelectionTextView;

public final class ChatGptItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Holds the child with id bottom_group.
   */
  @NonNull
  public final FrameLayout canvasFrame;

  /**
   * Holds the child with id margin_view.
   */
  @NonNull
  public final View contentView;

  /**
   * Holds the child with id tool_focus, which must be a FrameLayout in this layout or the typed
   * assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout relayoutFrame;

  public ChatGptItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout canvasFrame, @NonNull View contentView,
      @NonNull FrameLayout relayoutFrame) {
    this.rootView = rootView;
    this.canvasFrame = canvasFrame;
    this.contentView = contentView;
    this.relayoutFrame = relayoutFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(mivatia.ai.R.layout.chat_gpt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGptItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = mivatia.ai.R.id.bottom_group;
      FrameLayout canvasFrame = ViewBindings.findChildViewById(rootView, id);
      if (canvasFrame == null) {
        break missingId;
      }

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

      id = mivatia.ai.R.id.iv_more;
      AppCompatImageView llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.loading_view;
      // The loading_view child must exist for binding to succeed even though the binding does not
      // keep it.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.margin_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.share_answer;
      AppCompatImageView migrateView = ViewBindings.findChildViewById(rootView, id);
      if (migrateView == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tool_focus;
      FrameLayout relayoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (relayoutFrame == null) {
        break missingId;
      }

      // The root cast happens only after all eight checks pass, so a missing child is reported
      // before a wrong root type would be.
      return new ChatGptItemBinding((LinearLayoutCompat) rootView, canvasFrame, contentView,
          relayoutFrame);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
