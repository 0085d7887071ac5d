/*
 * Remote-config entry for push_active: each update records the group under the analytics property
 * push_active_abtest, then logs it.
 */
package app.config2

import analytics.EventTracker
import app.config.BaseRemoteConfig
import app.conversation.db.LogUtils
import app.firebase.ConfigSource as d

object PushActiveGroup: BaseRemoteConfig() {
    override val key: String
        get() = "push_active"

    override fun onValueUpdated(value: d) {
        EventTracker.updateUserProperties("push_active_abtest", value.a())
        LogUtils.log("PushActiveGroup", "onValueUpdate: ${value.a()}, source: ${value.source}")
    }
}
