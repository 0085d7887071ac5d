/*
 * Carries the review's source, role id, message date and message text.
 */
package mivatia.ai.ui.role.review

data class Data(val from: ReviewRoleBottomDialog.From, val roleId: Int, val insertDate: Long, val content: String)
