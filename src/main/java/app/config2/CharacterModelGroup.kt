/*
 * Remote-config entry for the key character_model_settings: each update sends the group read by
 * a() to analytics as a user property of that name, then logs it.
 */
package app.config2

import analytics.EventTracker
import app.config.BaseRemoteConfig
import app.conversation.db.LogUtils
import app.firebase.ConfigSource as d

object CharacterModelGroup : BaseRemoteConfig() {
    override val key = "character_model_settings"

    override fun onValueUpdated(value: d) {
        val group = value.a()
        EventTracker.updateUserProperties("character_model_settings", group)
        LogUtils.log("CharacterModelGroup", "onValueUpdate: ${value.a()}, source: ${value.source}")
    }

}
