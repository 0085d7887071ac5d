/*
 * Dispatches a dialog's show event by type onto an untyped target. Type 0 notifies a
 * BaseBottomDialog, and types 1 and 2 cap two text views of a binding at half the root width. Type
 * 3 tracks an ad intro view event with the ad type. Any other type stores a survey flag, tracks a
 * survey event and forwards the event to the survey's own listener.
 */
package app.dialog

import android.content.DialogInterface
import analytics.EventTracker
import util.ExecutorUtils
import app.login.PrefBooleanWriter
import app.prefs.SurveyPrefs
import mivatia.ai.databinding.DialogBaseSimpleBinding
import mivatia.ai.databinding.DialogBaseSimpleNoTitleBinding
import mivatia.ai.ui.dialog.DrawAdDialog
import mivatia.ai.ui.survey.SurveyDialog

class DialogShowListener(
    val target: Any,
    val type: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (type) {
            0 -> {
                (target as BaseBottomDialog<*>).onShowed()
            }

            1 -> {
                val binding = target as DialogBaseSimpleBinding
                // With a 601 px wide root each text is capped at 300 px, because integer division
                // drops the odd pixel.
                val w = binding.root.width / 2
                binding.secondText.maxWidth = w
                binding.thirdText.maxWidth = w
            }

            2 -> {
                val binding2 = target as DialogBaseSimpleNoTitleBinding
                val wWidth = binding2.root.width / 2
                binding2.secondText.maxWidth = wWidth
                binding2.thirdText.maxWidth = wWidth
            }

            3 -> {
                target as DrawAdDialog
                EventTracker.trackSingle("ad_intro_alert_pv", "role", "" + target.adType)
            }

            else -> {
                target as SurveyDialog
                ExecutorUtils.editPrefs(SurveyPrefs.store, PrefBooleanWriter(true, 2))
                EventTracker.trackEventChecked("survey_alert_pv", null)
                // The event is forwarded only when onShowListener is not null.
                target.onShowListener?.onShow(dialog)
            }
        }
    }
}
