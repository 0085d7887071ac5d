package app.config2

import analytics.EventTracker
import app.config.BaseRemoteConfig
import app.conversation.db.LogUtils
import app.firebase.ConfigSource as d

object CharacterSearchGroup: BaseRemoteConfig() {
    override val key: String
        get() = "character_search"

    /** The role search entry is open for users in test group "b". */
    val isOpen: Boolean
        get() = matchesGroup("b")

    override fun onValueUpdated(value: d) {
        // The user property name carries an "_abtest" suffix that the config key does not have.
        EventTracker.updateUserProperties("character_search_abtest", value.a())
        LogUtils.log("CharacterSearchGroup", "onValueUpdate: ${value.a()}, source: ${value.source}")
    }
}
