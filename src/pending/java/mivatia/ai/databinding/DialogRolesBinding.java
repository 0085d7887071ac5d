/*
 * Holds fixed references for a roles dialog, a FrameLayout root, a RoleListView and an overlay,
 * set once by the constructor.
 */
package mivatia.ai.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import mivatia.ai.ui.assistant.RoleListView;

public final class DialogRolesBinding implements ViewBinding {

@NonNull
public final FrameLayout root;

@NonNull
public final RoleListView roleList;

/**
 * Typed as plain View, so only base View methods are available without a cast.
 */
@NonNull
public final View overlay;

public DialogRolesBinding(@NonNull FrameLayout rootView, @NonNull RoleListView roleList,
    @NonNull View overlay) {
  this.root = rootView;
  this.roleList = roleList;
  this.overlay = overlay;
}

@Override
@NonNull
public final View getRoot() {
  return root;
}

}
