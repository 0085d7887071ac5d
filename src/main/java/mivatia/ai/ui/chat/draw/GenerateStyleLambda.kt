/*
 * Submits the prompt with the style id stored on the model's draw task. Only when jump is true
 * does it then refresh the answer's share, clean and stop views.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.DrawAnsModel

internal suspend fun startStyleGeneration(
    helper: DrawController,
    drawModel: DrawAnsModel,
    lastQuery: String,
    drawId: Int,
    jump: Boolean,
    recyclerView: RecyclerView,
    shareImage: ImageView,
    cleanImage: ImageView,
    stopView: View,
) {
    val styleId = drawModel.drawTask.styleId
    helper.submitPrompt(drawModel, lastQuery, styleId, drawId)
    if (jump) {
        helper.updateAnswerActions(drawModel,
            drawId,
            recyclerView,
            shareImage,
            cleanImage,
            stopView)
    }
}
