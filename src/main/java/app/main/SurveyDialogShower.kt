/*
 * Queues the survey dialog unless the has_taken flag is already set, wrapping a SurveyDialog and
 * its listener in a priority request.
 */
package app.main

import app.dialog.DialogQueue
import app.dialog2.PriorityDialog as DialogRequest
import app.prefs.SurveyPrefs
import mivatia.ai.arch.net.bean.Survey
import mivatia.ai.ui.survey.SurveyDialog

// 问卷弹窗展示入口，按是否已提交决定是否入队。
class SurveyDialogShower(
    private val owner: SurveyController,
    private val installDays: Long,
    private val survey: Survey
) {
    fun show() {
        val surveyAlreadyDone = SurveyPrefs.store.getBoolean("has_taken", false)
        if (surveyAlreadyDone) return

        val callback = SurveyDialogListener(owner, survey)
        val content = SurveyDialog(owner.activity, installDays, callback)
        val request = DialogRequest(
            0x2,
            content,
            2
        )
        DialogQueue.enqueue(request)
        // Right after enqueueing, the queue is asked to display on the owner activity so the new
        // request can appear.
        DialogQueue.show(owner.activity)
    }

}
