/*
 * Saves a drawing answer's task through DrawQueryManager off the main thread.
 */
package mivatia.ai.ui.chat.draw

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow as i2_2
import kotlinx.coroutines.withContext
import app.chat.message.DrawAnsModel
import mivatia.ai.arch.net.bean.SdResult as DrawResultState

suspend fun saveDrawTask(
    drawAnsModel: DrawAnsModel, drawActivityHashCode: Int, textResult: i2_2<DrawResultState>
) {

    val drawQueryManager = DrawQueryManager
    val id = drawAnsModel.id
    val data = drawAnsModel.drawTask
    // The id and drawTask are read from the model before the dispatcher switch, and the call
    // suspends until saveTask finishes on IO.
    withContext(Dispatchers.IO) {
        drawQueryManager.saveTask(drawAnsModel, textResult, drawActivityHashCode, data, id)
    }
}
