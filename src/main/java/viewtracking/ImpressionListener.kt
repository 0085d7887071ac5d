package viewtracking

import android.view.View

/** Told by the visibility check: refresh() on every pass, onImpression(view) then finish() once the view counted. */
interface ImpressionListener {
    fun refresh()

    fun onImpression(view: View)

    fun finish()
}
