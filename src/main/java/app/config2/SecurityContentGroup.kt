/*
 * Remote-config entry for security_content_review: an update stores its group as an analytics user
 * property of the same name and logs it with the source.
 */
package app.config2

import analytics.EventTracker
import app.config.BaseRemoteConfig
import app.conversation.db.LogUtils
import app.firebase.ConfigSource as d

object SecurityContentGroup:BaseRemoteConfig() {
    override val key: String
        get() = "security_content_review"

    override fun onValueUpdated(value: d) {
        EventTracker.updateUserProperties("security_content_review", value.a())
        LogUtils.log("SecurityContentGroup", "onValueUpdate: ${value.a()}, source: ${value.source}")
    }
}
