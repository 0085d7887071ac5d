/*
 * Asks the backend for a survey matching the app's install-day count and, when one is offered,
 * shows it on the main thread through SurveyDialogShower.
 */
package app.main

import app.api.ApiClient
import app.api.SurveyKeys
import com.renrafen.lib.appusage.AppUseInfo
import com.renrafen.lib.net.Params
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.net.bean.SurveyData

// 问卷拉取入口，根据安装天数向后端查询可投放的问卷。
class SurveyFetcher(
    private val owner: SurveyController
) {

    suspend fun fetch() {
        val installDays = AppUseInfo.getInstance().installDayCount
        val resp = (ApiClient.requestData(
            SurveyKeys.key,
            Params.create(
                "install_days",
                installDays.toString()
            ),
            object : TypeToken<SurveyData?>() {}.type
        ).data as SurveyData?) ?: return
        // A null response or a null survey ends the fetch; hasSurvey then decides whether anything
        // is shown.
        val survey = resp.survey ?: return
        if (survey.hasSurvey()) {
            val dispatchFn = Dispatchers.Main
            // The same installDays sent in the request is passed on to the dialog.
            val action = SurveyDialogShower(owner, installDays, survey)
            withContext(dispatchFn) {
                action.show()
            }
        }
    }

}
