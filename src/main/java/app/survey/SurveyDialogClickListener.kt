/*
 * Handles the two buttons of the survey prompt: type 0 closes it, and any other type starts the
 * survey.
 */
package app.survey

import analytics.EventTracker
import android.view.View
import app.time.TemporalQueryImpl.Companion.createSurveyIntent
import mivatia.ai.ui.survey.SurveyDialog

class SurveyDialogClickListener(
    private val dialog: SurveyDialog,
    private val type:   Int
) : View.OnClickListener {
    override fun
                onClick(v: View) {
        when (type) {
            0 -> {
                dialog.dismiss ()
                EventTracker.trackEventChecked(
                    "survey_alert_close_click", null )
                // The close path calls the stored dismiss listener itself, after the event has
                // been tracked.
                dialog.onDismissListener
                    ?.onDismiss(dialog)
            }
            else -> {
                dialog.dismiss ()
                dialog.callback.run {
                    EventTracker.trackEventChecked(
                        "survey_alert_takeit_click", null )
                    // On the take-it path the listener is handed to the launcher instead, and the
                    // survey link opens through the activity result launcher.
                    surveyLauncher.dismissListener =
                        dialog.onDismissListener
                    surveyLauncher.launcher.launch(createSurveyIntent(
                        surveyLauncher.activity, survey.link, false)) } }
        }
    }
}
