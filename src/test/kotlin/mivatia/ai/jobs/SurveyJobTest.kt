package mivatia.ai.jobs

import android.view.View
import mivatia.ai.R
import mivatia.ai.ui.survey.SurveyActivity
import mivatia.ai.ui.survey.SurveyDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** When the server has a survey out for this install, the main screen offers it; taking it opens the survey page. */
@RunWith(RobolectricTestRunner::class)
class SurveyJobTest {
    @get:Rule
    val server = LocalServerRule()

    @After
    fun openSurveysAgain() {
        System.clearProperty("mivatia.server.surveyMinInstallDays")
    }

    @Test
    fun surveyOfferedOnTheMainScreenOpensTheSurveyPage() {
        // the server offers its survey from the first day of an install
        System.setProperty("mivatia.server.surveyMinInstallDays", "1")
        val main = AppStart.loggedIn()
        assertTrue(AppStart.runUntil { ShadowDialog.getLatestDialog() is SurveyDialog })
        val survey = ShadowDialog.getLatestDialog() as SurveyDialog
        (survey.binding as mivatia.ai.databinding.DialogSurveyBinding).description.performClick()
        val page = shadowOf(main).nextStartedActivityForResult!!.intent
        assertEquals(SurveyActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("arg_link")!!.startsWith(server.baseUrl + "/user/survey/form"))
    }
}
