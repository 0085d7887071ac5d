package app.firebase

/**
 * One remote config value, readable in several forms, with the source it came from
 * (FirebaseRemoteConfig.VALUE_SOURCE_*, or -1 for values built locally).
 */
interface ConfigSource {
    fun asString(): String

    fun asLong(): Long

    fun asDouble(): Double

    fun asBoolean(): Boolean

    val source: Int

    /** Short name of [asString]. */
    fun a(): String = asString()

    /** Short name of [asBoolean]. */
    fun d(): Boolean = asBoolean()
}
