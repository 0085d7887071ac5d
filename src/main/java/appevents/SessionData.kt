package appevents

/** One app session: when it started and when its last event happened (null: not yet known). */
class SessionData(
    @JvmField var startTime: Long?,
    @JvmField var lastEventTime: Long?
)
