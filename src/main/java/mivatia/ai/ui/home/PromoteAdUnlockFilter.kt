/*
 * Matches only PromoteAdUnlockView instances; a null value gives false.
 */
package mivatia.ai.ui.home

import app.promote.PromoteAdUnlockView

private object PromoteAdUnlockFilter : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean {
        return o is PromoteAdUnlockView
    }
}
