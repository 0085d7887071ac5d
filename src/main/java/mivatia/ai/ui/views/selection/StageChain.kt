package mivatia.ai.ui.views.selection

import richtext.Stage

/** Links [next] after this stage and returns this stage, the head of the chain. */
internal fun <T : Stage> T.build(next: Stage): T {
    this.next = next
    return this
}
