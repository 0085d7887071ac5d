/*
 * Packs three one-argument actions into one function object, chosen by kind: styling a list
 * divider, storing an int preference, or submitting a chat report. The constructor fixes kind,
 * value and target. invoke casts its argument and the target to the types that kind expects, so a
 * mismatched pairing fails with a cast exception only when the function is called.
 */
package app.action

import analytics.EventTracker
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Lambda
import prefs.PrefStore
import app.ui.UiUtils
import mivatia.ai.databinding.ActivityReportBinding
import mivatia.ai.ui.role.report.ReportActivity
import mivatia.ai.R

class ActionFunction:Lambda<Any>, Function1<Any, Any> {
  val value: Int
  val kind:Int
  val target:Any?

  constructor(value: Int, kind: Int, target: Any?) : super(1) {
    this.kind = kind
    this.target = target
    this.value = value
  }

  /**
   * Shortcut for the divider action: kind is 0 and the orientation becomes the target.
   */
  constructor(value: Int, orientation: DividerOrientation) : super(1) {
    this.kind = 0
    this.value = value
    this.target = orientation
  }

  override fun invoke(p1: Any): Any {
    when (this.kind) {
      0 ->{
        var decoration = p1 as DefaultDecoration
        decoration.setColor(this.value)
        decoration.orientation = this.target as DividerOrientation
      }
      1 -> {
        var mmkv = p1 as MMKV
        mmkv.putInt((this.target as PrefStore).stateKey,this.value)
      }
      else -> {
        // p1 is the clicked view; the report screen is the target
        var activity = this.target as ReportActivity
        var position = activity.selectedPosition
        // Position 0 is reported as reason 6, and any other position is sent unchanged, so
        // position 3 gives 3.
        var reason = if (position == 0) 6 else position
        val character = this.value.toString()
        val reasonText = reason.toString()
        var input = (activity.getBinding() as ActivityReportBinding).multiInput.input
        if (input == null) {
          input = ""
        }
        // An empty or null description is sent as the text "null" rather than as an empty string.
        val description = if (input.isEmpty()) {
          "null"
        } else {
          input
        }
        EventTracker.trackTriple(
          "chat_report_submit_click",
          "character", character,
          "report_reason", reasonText,
          "report_description", description
        )
        UiUtils.showToast(R.string.thanks_for_your_feedback)
        activity.finish()
      }
    }

    return Unit
  }
}
