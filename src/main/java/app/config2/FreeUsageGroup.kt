/*
 * Remote-config entry for the free_usage key: an update is only logged, with its a() value and
 * source.
 */
package app.config2

import app.config.BaseRemoteConfig
import app.conversation.db.LogUtils
import app.firebase.ConfigSource as d

object FreeUsageGroup : BaseRemoteConfig() {

    override val key: String
        get() = "free_usage"

    override fun onValueUpdated(value: d) {
        LogUtils.log("FreeUsageGroup", "onValueUpdate: ${value.a()}, source: ${value.source}")
    }
}
