/*
 * Calls RewardUser for the session on IO. On success it adds the increment to the stored count,
 * redraws the count text and runs CountsAddedCoroutine on Main. On failure it shows a retry toast.
 */
package mivatia.ai.ui.chat

import app.user.api.RewardUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.UserPrefs
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.R

class CounterUpdateCoroutine(
    private val sessionId: Int,
    private val increment: Int,
    private val activity: ChatDetailActivity,
) {
    suspend fun run() {
        // The cast throws if the call returns anything other than a ResponseData.
        val result = withContext(Dispatchers.IO) { RewardUser(sessionId)() } as ResponseData<*>
        if (result.success) {
            val usage = UserPrefs.getCounts()
            // This reads and then writes the count: a stored 3 plus an increment of 5 becomes 8.
            UserPrefs.setCounts(usage + increment)
            val counts = ChatDetailActivity.getBinding(activity).textView
            activity.updateCounts(counts, UserPrefs.getCounts())
            withContext(Dispatchers.Main) { CountsAddedCoroutine(increment).run() }
        } else {
            result.toastNoNetwork(R.string.an_error_occurred_retry)
        }
    }
}
