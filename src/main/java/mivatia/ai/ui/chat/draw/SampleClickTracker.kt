/*
 * Records an analytics event when an example art is clicked, with the art id, the activity's role
 * and whether the activity's conversation already has stored rows.
 */
package mivatia.ai.ui.chat.draw

import analytics.EventTracker
import chat.storage.ConvDao
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.role.ExampleArt

class SampleClickTracker(private val activity: DrawActivity, private val art: ExampleArt) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val countConv = ConvDao.getInstance().countBySession(activity.conversationId)
    // A count above zero is sent as "exist", zero as "empty".
    val exists = countConv > 0
    val type = art.id.toString()
    val role = activity.roleId
    EventTracker.trackEvent(
      "sample_questions_click",
      mapOf(
        "from" to if (exists) "exist" else "empty",
        "type" to type,
        "role" to role.toString(),
      ),
    )
  }
}
