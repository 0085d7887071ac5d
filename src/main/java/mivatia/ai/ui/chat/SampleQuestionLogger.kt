package mivatia.ai.ui.chat

import analytics.EventTracker
import chat.storage.ConvDao

/**
 * Logs a `sample_questions_click` event when the user taps a sample question,
 * telling whether the session already had messages ("exist") or not ("empty").
 */
class SampleQuestionLogger(
    val activity: ChatDetailActivity,
    val sampleQuestions: ChatDemoMessage,
) {

    suspend fun logClick() {
        // Counts messages already stored for this session; any count above zero reports "exist".
        val count = ConvDao.getInstance().countBySession(activity.sessionId)
        val type = sampleQuestions.getEventName()
        val roleId = activity.role.roleId
        val from = if (count > 0) "exist" else "empty"
        EventTracker.trackEventChecked(
            "sample_questions_click",
            mapOf("from" to from, "type" to type, "role" to roleId.toString()),
        )
    }
}
