/*
 * Handles back-button clicks for the survey screen: type 0 dispatches a back press, and any other
 * type sets blockBack first, then dispatches it.
 */
package app.survey

import android.view.View
import mivatia.ai.ui.survey.SurveyActivity

class SurveyClickListener(
    private val activity: SurveyActivity,
    private val type:     Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> activity.dispatchBackPressed()
            else -> {
                activity.blockBack = true
                activity.dispatchBackPressed()
            }
        }
    }
}
