/*
 * Parses the remote model_switch_config JSON and shares the resulting ModelSwitchState through
 * liveState. This store's updates and ModelSwitchGroup's updates both rebuild the state from the
 * same four inputs and post it, so a change to either key refreshes observers. The store also
 * derives the promote-row LiveData from the stored countdown finish time.
 */
package app.config2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import config.PromoteConfig
import app.config.BaseRemoteConfig
import app.conversation.db.LogUtils
import app.prefs.ModelPrefs
import app.prefs.UserPrefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.firebase.ConfigSource as d
import mivatia.ai.arch.config.impl.ModelSwitchConfig

object ModelSwitchStore : BaseRemoteConfig() {
    val liveState = MutableLiveData<ModelSwitchState>()
    val liveStateView: LiveData<ModelSwitchState> = liveState

    override fun onValueUpdated(value: d) {
        LogUtils.log("ModelSwitchConfig", "onValueUpdate: ${value.a()}, source: ${value.source}")
        liveState.postValue(
            ModelSwitchState(
                parseConfig(getStringValue()),
                ModelSwitchGroup.matchesGroup("b"),
                UserPrefs.getUserAge(),
                ModelPrefs.store.getInt("has_chat_cnt", 0)
            )
        )
    }

    /**
     * Before anything has been posted, this builds a state without posting it, so each such call
     * re-reads prefs and re-parses the JSON.
     */
    fun getState(): ModelSwitchState {
        return liveStateView.value ?: ModelSwitchState(
            parseConfig(getStringValue()),
            ModelSwitchGroup.matchesGroup("b"),
            UserPrefs.getUserAge(),
            ModelPrefs.store.getInt("has_chat_cnt", 0)
        )
    }

    fun parseConfig(value: String?): ModelSwitchConfig.Config {
        val config = Gson()
            .fromJson<ModelSwitchConfig.Config>(value, object : TypeToken<ModelSwitchConfig.Config>() {}.type)
        LogUtils.log(this, "config: $config, $value")
        return config
    }

    /**
     * The promote row's config, following the stored promote countdown: timed while its finish
     * time is still ahead. Lazy, so the countdown store opens only when the list first asks.
     */
    val remainingCountdownLiveData: LiveData<PromoteConfig> by lazy {
        // A null finish time counts as 0, which gives false; a finish 1,000 ms ahead gives true.
        // The result is re-evaluated only when the finish time emits.
        app.prefs.CountdownPrefs.finishTimeLiveAlias.map { finishTime ->
            PromoteConfig((finishTime ?: 0L) - System.currentTimeMillis() > 0L)
        }
    }

    override val key: String
        get() = "model_switch_config"
}
