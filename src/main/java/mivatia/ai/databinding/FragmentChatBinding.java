/*
 * Holds fixed references to the chat screen's views, a root ConstraintLayout, a RecyclerView and a
 * nested start-new-chat binding, all set once by the constructor.
 */
package mivatia.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentChatBinding implements ViewBinding {

@NonNull
public final RecyclerView chatList;

@NonNull
public final ConstraintLayout root;

/**
 * Nested binding rather than a view; its getRoot yields the view it wraps.
 */
@NonNull
public final StartNewChatNormalBinding startNewChat;

public FragmentChatBinding(@NonNull ConstraintLayout rootView,
    @NonNull RecyclerView chatList, @NonNull StartNewChatNormalBinding startNewChat) {
  this.root = rootView;
  this.chatList = chatList;
  this.startNewChat = startNewChat;
}

@Override
@NonNull
public final View getRoot() {
  return root;
}

}
