package chat.input

import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One state of the chat input bar: a group of views that can be attached to the bar's layout.
 */
interface InputState {

  /** Parent of the state's views, or null while they are not attached. */
  val parent: ViewParent?

  /** Adds the state's views to [parent]. */
  fun attachViews(parent: ConstraintLayout)
}
