/*
 * invokeSuspend stores its value in result, then returns whatever owner.generateAvatar(null, 0,
 * null) returns.
 */
package autocreate

import mivatia.ai.arch.art.ArtTaskEntity

class ContinuationState(private val owner: AvatarGenerator) {
    var callback: ((Any?) -> Unit)? = null

    var task: ArtTaskEntity? = null

    var result: Any? = null

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value

        return owner.generateAvatar(null, 0, null)
    }
}
