/*
 * Remote-config entry for model_switch: an update records the group as the analytics property
 * model_switch_abtest and logs it. It then builds the new state from ModelSwitchStore's parsed
 * config, whether this group is b, the user age and has_chat_cnt.
 */
package app.config2

import analytics.EventTracker
import app.config.BaseRemoteConfig
import app.conversation.db.LogUtils
import app.prefs.ModelPrefs
import app.prefs.UserPrefs
import app.firebase.ConfigSource as d

// An update of this group also refreshes the state held by ModelSwitchStore.
object ModelSwitchGroup : BaseRemoteConfig() {
    override val key: String
        get() ="model_switch"

    override fun onValueUpdated(value: d) {
        val group = value.a()
        EventTracker.updateUserProperties("model_switch_abtest", group)
        LogUtils.log("ModelSwitchGroup", "onValueUpdate: ${value.a()}, source: ${value.source}")
        // Only group b sets abTestEnabled, so any other group yields a state whose enabled is
        // false.
        val isGroupB = matchesGroup("b")
        ModelSwitchStore.liveState.postValue(
            ModelSwitchState(
                ModelSwitchStore.parseConfig(ModelSwitchStore.getStringValue()),
                isGroupB, UserPrefs.getUserAge(),
                ModelPrefs.store.getInt("has_chat_cnt", 0)
            )
        )
    }
}
