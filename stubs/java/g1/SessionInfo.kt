// Stand-in for Facebook SDK's internal class SessionInfo (com.facebook.appevents.internal, reached under an obfuscated package in the merged code, not served here): only the members the merged code in com/google/common/reflect/z_2.kt uses.
package g1

import java.util.UUID

/** One app-events session as stored in the default preferences: start/end time, interruptions, id. */
class SessionInfo(
    @JvmField var sessionStartTime: Long?,
    @JvmField var sessionEndTime: Long?
) {
    @JvmField
    var interruptionCount: Int = 0

    @JvmField
    var sourceApplicationInfo: SourceApplicationInfo? = null

    @JvmField
    var lastEventTime: Long? = null

    @JvmField
    var sessionId: UUID = UUID.randomUUID()
}
