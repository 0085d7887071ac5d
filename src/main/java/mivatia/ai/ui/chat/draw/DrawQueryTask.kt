package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel
import kotlinx.coroutines.flow.MutableStateFlow
import mivatia.ai.arch.net.bean.SdResult

/**
 * The job DrawQueryManager.query starts for one draw answer: polls the answer's task into [flow]
 * (DrawTaskPollCoroutine) under the answer's id.
 */
internal class DrawQueryTask(
    private val model: DrawAnsModel,
    private val index: Int,
    private val flow: MutableStateFlow<SdResult>,
) {
    suspend fun run() {
        DrawTaskPollCoroutine(model, flow, index, model.drawTask, DrawQueryManager, model.id).run()
    }
}
