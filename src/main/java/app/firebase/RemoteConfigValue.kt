package app.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/** A value handed back by Firebase Remote Config, seen as a [ConfigSource]. */
class RemoteConfigValue(private val value: FirebaseRemoteConfigValue) : ConfigSource {
    override fun asString(): String = value.asString()

    override fun asLong(): Long = value.asLong()

    override fun asDouble(): Double = value.asDouble()

    override fun asBoolean(): Boolean = value.asBoolean()

    override val source: Int
        get() = value.source
}
