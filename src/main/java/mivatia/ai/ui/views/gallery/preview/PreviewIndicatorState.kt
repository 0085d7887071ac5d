package mivatia.ai.ui.views.gallery.preview

import mivatia.ai.databinding.MergeDotIndicatorBinding

/**
 * State of the preview's page dots: how many there are, which page maps to which dot, which dot is
 * current (read by [DotIndicatorBinder] to pick the selected look) and the alpha the dots fade with
 * while the preview is dragged or dismissed. The dot list is [binding] once one is shown.
 */
class PreviewIndicatorState {

    /** Number of dots. */
    @JvmField
    var count = 0

    /**
     * Pager positions whose dot is not the position itself (the wrap-around copies at both ends of
     * a looping list), mapped to their dot.
     */
    @JvmField
    val indicatorMap: MutableMap<Int, Int> = mutableMapOf()

    /** The dot list, when one is shown; null while the preview has no indicator. */
    @JvmField
    var binding: MergeDotIndicatorBinding? = null

    /** Index of the selected dot. */
    var currentPosition = 0
        private set

    /** Alpha last applied, 0 (hidden) to 1 (opaque). */
    var alpha = 1f
        private set

    /** Fades the dots with the rest of the preview chrome. */
    fun updateAlpha(alpha: Float) {
        this.alpha = alpha
        binding?.root?.alpha = alpha
    }

    /**
     * Selects the dot of pager position (through [indicatorMap] when the position is mapped); the
     * previously selected and the new dot are rebound so each gets its selected or plain look.
     */
    fun updateIndicators(position: Int) {
        val last = currentPosition
        currentPosition = indicatorMap[position] ?: position
        val adapter = binding?.rvIndicator?.adapter ?: return
        if (last in 0 until adapter.itemCount) adapter.notifyItemChanged(last)
        if (currentPosition != last && currentPosition in 0 until adapter.itemCount) {
            adapter.notifyItemChanged(currentPosition)
        }
    }

    /** Same as [updateIndicators]; the preview calls it when its current page changes. */
    fun updatePosition(position: Int) = updateIndicators(position)
}
