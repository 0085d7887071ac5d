/*
 * Bar-configuration callback for the survey screen, used as a function on BarConfig. Whatever the
 * type, it sets the bar colour from a colour resource resolved against the activity.
 */
package app.survey

import androidx.core.content.ContextCompat
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import mivatia.ai.ui.survey.SurveyActivity
import mivatia.ai.R

class SurveyBarConfigurator (
    private val activity: SurveyActivity,
    private val type:     Int
) : (BarConfig
) -> Unit {

    override fun
                invoke(p1: BarConfig) {
        when (type) {
            0 -> configure (p1)
            else -> configure (p1)
        }
    }

    private fun
                configure(p1: BarConfig) {
        p1.color = ContextCompat.getColor(activity, R.color.color_17191D)
    }
}
