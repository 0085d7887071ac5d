/*
 * Holds the fixed catalogue of image styles and tracks the selection both as a list position and
 * as a styleId. The select method updates both values, redraws the old and new cells, and posts a
 * scroll. The selectByStyleId method first maps a stored styleId back to a list position. Each
 * StyleModel carries a styleId, a position and a title string resource.
 */
package mivatia.ai.ui.role.create.helper

import androidx.recyclerview.widget.RecyclerView
import mivatia.ai.R
import mivatia.ai.ui.chat.draw.ScrollRunnable

class StyleHelper {
    var selectedStyleId = DEFAULT_POSITION
    val defaultStyleId: Int
    var selectedPosition = DEFAULT_POSITION
    /**
     * selectByStyleId passes a model's position straight to select as an adapter index, so each
     * entry's position must equal its index in this list and in the adapter.
     */
    val styles = listOf(
        StyleModel(31, 0, R.string.text_style_none),
        StyleModel(1, 1, R.string.text_style_anime),
        StyleModel(2, 2, R.string.text_style_fantasy),
        StyleModel(7, 3, R.string.text_style_super_realism),
        StyleModel(9, 4, R.string.text_style_sci_fi),
        StyleModel(10, 5, R.string.style_craft_clay),
        StyleModel(11, 6, R.string.text_style_vintage_vibe),
        StyleModel(13, 7, R.string.text_style_2d_art),
        StyleModel(21, 8, R.string.style_cyberpunk),
        StyleModel(18, 9, R.string.text_style_unleash_creatity),
        StyleModel(15, 10, R.string.style_expressionism),
        StyleModel(23, 11, R.string.text_style_super_realism_hd),
        StyleModel(17, 12, R.string.style_art_nouveau),
        StyleModel(3, 13, R.string.text_style_2d_art2),
        StyleModel(5, 14, R.string.text_style_3d_art),
        StyleModel(22, 15, R.string.text_style_3d_art2),
        StyleModel(14, 16, R.string.text_style_pop_art),
        StyleModel(29, 17, R.string.text_style_toon),
    )
    /**
     * Both item binders pass this value to ExecutorUtils.loadPreview.
     */
    var styleIndex = -1

    init {
        // With DEFAULT_POSITION at 0, the first entry's styleId becomes both the default and the
        // initial selection.
        defaultStyleId = styles[selectedPosition].styleId
        selectedStyleId = styles[selectedPosition].styleId
    }

    fun selectByStyleId(rv: RecyclerView, integer: Int?) {
        // A null id, or one that no entry has, falls back to DEFAULT_POSITION, the first style.
        val style = styles.firstOrNull { it.styleId == integer }?.position ?: DEFAULT_POSITION
        select(rv, style)
    }

    fun select(view: RecyclerView, position: Int) {
        val rvAdapter = com.facebook.share.internal.d.S(view)
        val last = selectedPosition
        selectedPosition = position
        // The adapter item at position must be a StyleModel. selectedStyleId is set even when the
        // position is unchanged.
        selectedStyleId = (rvAdapter.h(position) as StyleModel).styleId
        // Reselecting the same position ends here, after the fields are set, so nothing is redrawn
        // or scrolled.
        if (last == position) {
            return
        }
        // The old position is redrawn only when it is inside the adapter's range. A negative or
        // stale value is skipped.
        if (last >= 0 && last < rvAdapter.itemCount) {
            rvAdapter.notifyItemChanged(last)
        }
        rvAdapter.notifyItemChanged(position)
        // The scroll is posted to the view's message queue, so it runs after this call returns
        // rather than inside it.
        view.post(ScrollRunnable(view, position,1))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
