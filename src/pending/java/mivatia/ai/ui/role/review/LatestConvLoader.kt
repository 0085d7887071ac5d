/*
 * Looks up the newest matching conversation for the given sessions and copies two of its fields
 * into the refs the caller supplies.
 */
package mivatia.ai.ui.role.review

import kotlin.jvm.internal.Ref
import chat.storage.ConvDao
import mivatia.ai.arch.db.entity.ConvEntity

class LatestConvLoader(
    val resultSessionId: Ref.LongRef,
    val resultRole: Ref.ObjectRef<Any?>
) {
    // Newest conversation with role 2 among the given sessions
    suspend fun load(sessionIds: List<Long>): ConvEntity? {
        val convList = ConvDao.getInstance().insertDateLastResultConversation(
            sessionIds.toLongArray(), 2
        )
        // When nothing is found, the refs stay unchanged and the caller gets null.
        if (convList != null) {
            resultSessionId.element = convList.insertDate
            resultRole.element = convList.content
        }
        return convList
    }
}
