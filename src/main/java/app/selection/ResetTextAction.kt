/*
 * Re-runs the view's stage on its current text. Under the lock it copies stage.text, and if the
 * previous job is still active it cancels that job and resets the stage. It then feeds the copy
 * back to the stage and reports the change on the main thread.
 */
package app.selection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import richtext.TextData
import mivatia.ai.ui.views.selection.SensitiveTextView

suspend fun SensitiveTextView.resetText(lastWork: Job?) {
    // 加锁，保证读取text和重置stage的操作是有序的
    lock.lock()
    val copy = try {
        val copy = stage.text
        // 取消上一次未完成的任务并重置stage
        if (lastWork != null && lastWork.isActive) {
            lastWork.cancel()
            stage.reset()
        }
        copy
    } finally {
        lock.unlock()
    }

    val data = TextData(copy, false)
    stage.text = data.text
    stage.execute(data)
    withContext(Dispatchers.Main) {
        onTextChanged?.invoke(this@resetText)
    }
}
