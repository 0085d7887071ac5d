package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

/**
 * Binding for the saved chats page: the title bar (bound again as MergeClearTitleBinding by the
 * fragment), the chat list and the empty text.
 */
public final class FragmentSavedChatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  public FragmentSavedChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChats, @NonNull FrameLayout titleBar,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.rvChats = rvChats;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_saved_chats, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws, as in the other bindings.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedChatsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.rv_chats;
      RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is ever null.
      return new FragmentSavedChatsBinding((ConstraintLayout) rootView, rvChats, titleBar, tvEmpty);
    }
    // id still names the view that was missing, so the message can report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
