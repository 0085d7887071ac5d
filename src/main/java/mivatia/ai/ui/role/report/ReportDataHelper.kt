package mivatia.ai.ui.role.report

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import analytics.EventTracker
import app.ui.UiUtils
import mivatia.ai.databinding.ActivityReportBinding
import mivatia.ai.R

/**
 * Sends a role report from the report screen (ReportActivity). There is no backend call: the
 * report is logged as the "chat_report_submit_click" event, a thank-you toast is shown and the
 * screen closes (same as the screen's submit action in app.action.ActionFunction).
 */
object ReportDataHelper {

    /** The typed description of a report. */
    class Param(val description: String)

    /**
     * Reports [roleId] for the reason at one-based [selectedPosition] (0, nothing chosen, is sent
     * as reason 6) with the optional [param]; a missing description is logged as "null".
     */
    @JvmStatic
    fun report(roleId: Int, selectedPosition: Int, param: Param?, binding: ActivityReportBinding) {
        val reason = if (selectedPosition == 0) 6 else selectedPosition
        EventTracker.trackTriple(
            "chat_report_submit_click",
            "character", roleId.toString(),
            "report_reason", reason.toString(),
            "report_description", param?.description ?: "null"
        )
        UiUtils.showToast(R.string.thanks_for_your_feedback)
        activityOf(binding.root.context)?.finish()
    }

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }
}

/**
 * [transform] of this value when it is non-null and passes [predicate], else null
 * (`input.takeOnOff({ it.isNotEmpty() }, { Param(it) })`).
 */
inline fun <T : Any, R> T?.takeOnOff(predicate: (T) -> Boolean, transform: (T) -> R): R? =
    if (this != null && predicate(this)) transform(this) else null
