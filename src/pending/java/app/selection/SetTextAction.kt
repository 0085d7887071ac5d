/*
 * Replaces the text with value. Under the lock it cancels a still-active previous job, resets the
 * stage and stores value in content.text. It then runs the stage on value outside the lock and
 * notifies onTextChanged on the main thread.
 */
package app.selection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import richtext.TextData
import richtext.runStage
import mivatia.ai.ui.views.selection.SensitiveTextView

suspend fun SensitiveTextView.setText(value: String, lastWork: Job?) {
    // 加锁，保证本地的text对象的修改操作和重置stage的操作是有序的
    lock.lock()
    try {
        // 取消上一次未完成的任务并重置stage
        if (lastWork != null && lastWork.isActive) {
            lastWork.cancel()
            stage.reset()
        }
        content.text = value
    } finally {
        lock.unlock()
    }

    val data = TextData(value, false)
    stage.text = data.text
    runStage(stage, data)
    withContext(Dispatchers.Main) {
        onTextChanged?.invoke(this@setText)
    }
}
