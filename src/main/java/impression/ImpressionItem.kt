package impression

import android.view.View

/** One ad impression a tracked view stands for; told once the view has been seen (tracking.AdViewHolder). */
interface ImpressionItem {
    fun recordImpression(view: View)
}
