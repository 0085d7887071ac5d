/*
 * Wraps one report reason's display text as a list row model.
 */
package mivatia.ai.ui.role.report

data class ReportOption(val text: String) {
    override fun toString(): String = "Model(text=$text)"
}
