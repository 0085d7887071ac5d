/*
 * Holds two ConstraintLayout references for a start-new-chat layout, a root and an inner
 * container, set once in the constructor; getRoot returns the root.
 */
package mivatia.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StartNewChatNormalBinding implements ViewBinding {

@NonNull
public final ConstraintLayout rootView;

/**
 * Inner layout kept alongside rootView; getRoot returns rootView instead.
 */
@NonNull
public final ConstraintLayout container;

public StartNewChatNormalBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout container) {
  this.rootView = rootView;
  this.container = container;
}

@Override
@NonNull
public final View getRoot() {
  return rootView;
}

}
