/*
 * Runs restoreDrawTasks on the IO dispatcher, suspending the caller until it finishes.
 */
package app.startup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.ui.chat.draw.restoreDrawTasks

class ChatDrawJob {
    suspend fun run() {
        withContext(Dispatchers.IO) { restoreDrawTasks() }
    }
}
