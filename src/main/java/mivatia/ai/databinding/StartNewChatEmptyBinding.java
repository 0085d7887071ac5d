/*
 * Binds start_new_chat_empty, checking eight children and keeping two of them with the
 * ConstraintLayout root. Lookups run in the order cl_top, iv_role_end, iv_role_start, tv_next,
 * tv_no_chat, tv_top, view_end, view_start, and the first absent one aborts bind with a
 * NullPointerException naming it. Only view_end and view_start end up in the binding, as first and
 * second.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

/**
 * Обертка разметки пустого нового чата.
 * Используется для доступа к полям разметки через viewBinding.
 */
public final class StartNewChatEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Taken from view_end; typed as plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View first;

  /**
   * Taken from view_start; also a plain View.
   */
  @NonNull
  public final View second;

  /**
   * Argument order matters: the first View is stored as first and the second as second, and bind
   * passes view_end before view_start.
   */
  public StartNewChatEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull View first,
      @NonNull View second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StartNewChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartNewChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.start_new_chat_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartNewChatEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six views checked before view_end are not stored, but a missing one still makes bind
      // throw.
      id = R.id.cl_top;
      ConstraintLayout chatArena = ViewBindings.findChildViewById(rootView, id);
      if (chatArena == null) {
        break missingId;
      }

      id = R.id.iv_role_end;
      // Typed lookups cast their result, so an iv_role_end that is not an AppCompatImageView
      // throws ClassCastException here.
      AppCompatImageView directionIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (directionIconFirst == null) {
        break missingId;
      }

      id = R.id.iv_role_start;
      AppCompatImageView directionIconSecond = ViewBindings.findChildViewById(rootView, id);
      if (directionIconSecond == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView messageHint = ViewBindings.findChildViewById(rootView, id);
      if (messageHint == null) {
        break missingId;
      }

      id = R.id.tv_no_chat;
      AppCompatTextView messageHintRu = ViewBindings.findChildViewById(rootView, id);
      if (messageHintRu == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.view_end;
      View startMessage = ViewBindings.findChildViewById(rootView, id);
      if (startMessage == null) {
        break missingId;
      }

      id = R.id.view_start;
      View userMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessage == null) {
        break missingId;
      }

      // startMessage, from view_end, becomes first, and userMessage, from view_start, becomes
      // second.
      return new StartNewChatEmptyBinding((ConstraintLayout) rootView, startMessage, userMessage);
    }
    // id still holds the child whose lookup returned null, for example view_start if only that one
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
