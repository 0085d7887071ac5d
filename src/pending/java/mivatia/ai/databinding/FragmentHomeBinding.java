/*
 * Holds fixed references for the home screen, a ConstraintLayout root, a RoleListView and a title
 * text view, each set once by the constructor; getRoot hands back the root.
 */
package mivatia.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mivatia.ai.ui.assistant.RoleListView;

public final class FragmentHomeBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final RoleListView roleList;

@NonNull
public final AppCompatTextView titleText;

/**
 * The rootView argument is stored in the field named root, which getRoot returns.
 */
public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RoleListView roleList,
    @NonNull AppCompatTextView titleText) {
  this.root = rootView;
  this.roleList = roleList;
  this.titleText = titleText;
}

@Override
@NonNull
public final View getRoot() {
  return root;
}

}
