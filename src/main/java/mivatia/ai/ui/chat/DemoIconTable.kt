package mivatia.ai.ui.chat

import android.util.SparseIntArray

/**
 * Icons of the example questions shown as chat demo messages (MoreExampleQuestion.toDemo): example
 * question id -> drawable resource id.
 *
 * The id-to-icon table is not in the tree, so [questionIcons] is left empty here: every lookup
 * gives 0, the same "no icon" value toDemo uses for the other icon modes.
 */
object DemoIconTable {

    /** Example question id -> icon drawable id; empty (the table is not in the tree). */
    @JvmField
    val questionIcons: SparseIntArray = SparseIntArray()
}
