package app.main

import mivatia.ai.arch.net.bean.Survey

/**
 * What the survey dialog needs when the user takes the survey: the host that launches the survey
 * page (and hears back when it closes) and the survey to open.
 */
class SurveyDialogListener(
    val surveyLauncher: SurveyController,
    val survey: Survey,
)
