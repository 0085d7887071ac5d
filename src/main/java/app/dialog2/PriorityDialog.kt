/*
 * One queued dialog entry: an id, an optional handler, a priority, the page it is bound to, and
 * state flags that the manager updates while showing and dismissing it.
 */
package app.dialog2

import mivatia.ai.base.dialog.priority.Page

class PriorityDialog(
    val id:             Int,
            dialog:           BackPressHandler? = null,
    val priority:       Int  = 0,
    val showPage:       Page = Page.NONE
) : Comparable<PriorityDialog> {

    var dialog:       BackPressHandler? = dialog
    var shown:        Boolean          = false
    var showing:      Boolean          = false
    // Set while the dialog is kept aside because another page is active
    var dismissing:   Boolean          = false
    val sticky:       Boolean          = false
    /**
     * Equality uses the id alone, so queue lookups match entries by id.
     */
    override fun equals(other: Any?)  = (other is PriorityDialog &&
            other.id == id)
    override fun hashCode()           = (((dialog?.hashCode () ?: 0) * 31 +
            priority) * 31 +
            sticky.hashCode()) * 31 +
            id
    /**
     * Sorts by ascending priority. For example, priorities 3 and 0 give 3 - 0 = 3, so the 0 entry
     * sorts first.
     */
    override fun
                compareTo(other: PriorityDialog)
            = priority - other
        .priority
}
