/*
 * Matches only PromotePassionView instances; a null value gives false.
 */
package mivatia.ai.ui.home

import app.promote.PromotePassionView

private object PassionViewFilter: (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean {
        return o is PromotePassionView
    }
}
