/*
 * Remote-config entry for function_hide_config: an update is only logged, here with d() of the
 * value and its source.
 */
package app.config2

import app.config.BaseRemoteConfig
import app.conversation.db.LogUtils
import app.firebase.ConfigSource as d

object FunctionHideGroup: BaseRemoteConfig() {

    override val key: String
        get() = "function_hide_config"

    override fun onValueUpdated(value: d) {
        LogUtils.log(this, "onValueUpdate ${value.d()} source: ${value.source}")
    }

}
