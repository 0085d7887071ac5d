package appevents

/** An activity lifecycle event: when it happened and in which activity. */
class SessionEvent(
    @JvmField val timestamp: Long,
    @JvmField val activityName: String?
)
