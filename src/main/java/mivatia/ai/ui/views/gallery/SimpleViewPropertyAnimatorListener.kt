package mivatia.ai.ui.views.gallery

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/** Adapter for ViewPropertyAnimatorListener: subclasses override only the callbacks they need. */
open class SimpleViewPropertyAnimatorListener : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) = Unit

    override fun onAnimationEnd(view: View) = Unit

    override fun onAnimationCancel(view: View) = Unit
}
