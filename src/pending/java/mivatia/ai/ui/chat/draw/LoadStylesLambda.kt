/*
 * Collects the style query for this drawing and handles each emitted response. A null response or
 * an empty drawChoice shows the sample placeholder. Otherwise the answer's action views are
 * updated. The function suspends until the flow completes.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.DrawAnsModel

internal suspend fun loadStylesForList(
    drawModel: DrawAnsModel,
    drawId: Int,
    helper: DrawController,
    recyclerView: RecyclerView,
    shareImage: ImageView,
    cleanImage: ImageView,
    stopView: View
) {
    DrawQueryManager.queryStyles(drawModel, drawId).collect { response ->
        val drawAnsModel = response?.drawChoice
        if (drawAnsModel.isNullOrEmpty()) {
            helper.showSamplePlaceholder(drawModel, recyclerView, shareImage, cleanImage, stopView)
        } else {
            helper.updateAnswerActions(drawModel, drawId, recyclerView, shareImage, cleanImage, stopView)
        }
    }
}
