package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.chat.input.IdeaViews;

/**
 * Binding for a merge-style layout: the idea panel below the chat input.
 */
public final class MergeInputIdeaBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final IdeaViews ideaViews;

  public MergeInputIdeaBinding(@NonNull View rootView, @NonNull IdeaViews ideaViews) {
    this.rootView = rootView;
    this.ideaViews = ideaViews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeInputIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so a null parent is rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to the parent directly; the parent is the root that is bound.
    inflater.inflate(R.layout.merge_input_idea, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeInputIdeaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.idea_views;
      IdeaViews ideaViews = ViewBindings.findChildViewById(rootView, id);
      if (ideaViews == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is ever null.
      return new MergeInputIdeaBinding(rootView, ideaViews);
    }
    // id still names the view that was missing, so the message can report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
