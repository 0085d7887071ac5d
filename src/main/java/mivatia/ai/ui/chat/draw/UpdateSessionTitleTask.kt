/*
 * Renames a chat session, saves it, then submits the draw prompt for the answer and optionally
 * refreshes the answer's action views.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.DrawAnsModel
import chat.storage.SessionDao
import mivatia.ai.arch.db.entity.ConvSessionEntity

// Coroutine: update the session title and refresh UI
class UpdateSessionTitleTask(
    private val session: ConvSessionEntity,
    private val sessionTitle: String,
    private val drawHelper: DrawController,
    private val drawModel: DrawAnsModel,
    private val position: Int,
    private val total: Int,
    private val shouldRefresh: Boolean,
    private val recyclerView: RecyclerView,
    private val imageView: ImageView,
    private val thumbView: ImageView,
    private val progressView: View
) {
    /**
     * The title is set and persisted before submitPrompt receives it as the prompt text.
     * updateAnswerActions runs after submission, and only when shouldRefresh is set.
     */
    suspend fun run() {
        session.des = sessionTitle
        SessionDao.getInstance().updateSessions(session)
        drawHelper.submitPrompt(drawModel, sessionTitle, position, total)
        if (shouldRefresh) {
            drawHelper.updateAnswerActions(
                drawModel,
                total,
                recyclerView,
                imageView,
                thumbView,
                progressView
            )
        }
    }
}
