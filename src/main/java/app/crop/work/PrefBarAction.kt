/*
 * Holds one integer and a kind code, and is called with a single untyped target. invoke picks the
 * branch by kind: editPrefs for kinds 2 to 12, applyBarColor for all other kinds. Some preference
 * writes are skipped for negative values or for VIP users. Kinds 5 and 10 also post a rebuilt
 * ModelSwitchState so that observers see the new chat count or age.
 */
package app.crop.work

import analytics.EventTracker
import app.ads.gate.VipManager
import app.config2.ModelSwitchGroup
import app.config2.ModelSwitchState
import app.config2.ModelSwitchStore
import app.prefs.ModelPrefs as PrefsUtils
import app.prefs.UserPrefs
import com.tencent.mmkv.MMKV
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import kotlin.jvm.internal.Lambda

/**
 * Shared action: kinds 2..12 write [value] into an MMKV store,
 * every other kind applies [value] as a bar colour.
 */
class PrefBarAction(val value: Int, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Through invoke only kinds 2..12 reach here, and kind 12 has no branch of its own, so it
     * lands in else and writes "sent_count".
     */
    fun editPrefs(mmkv: MMKV) {
        when (kind) {
            2 -> mmkv.putInt("pref_suid", value)
            // Negative counts are ignored, and for VIP users the stored count stays as it was.
            3 -> if (value >= 0) {
                if (!VipManager.isVip()) {
                    mmkv.putInt("inspirationCount", value)
                }
            }
            4 -> if (value >= 0) {
                if (!VipManager.isVip()) {
                    mmkv.putInt("regenerateCount", value)
                }
            }
            5 -> {
                mmkv.putInt("has_chat_cnt", value)
                // The state takes the current age from UserPrefs and the new chat count, and kind
                // 10 builds the mirror image of it.
                ModelSwitchStore.liveState.postValue(
                    ModelSwitchState(
                        ModelSwitchStore.parseConfig(ModelSwitchStore.getStringValue()),
                        ModelSwitchGroup.matchesGroup("b"),
                        UserPrefs.getUserAge(),
                        value,
                    )
                )
            }
            6 -> mmkv.putInt("show_cnt", value)
            7 -> if (value >= 0) {
                mmkv.putInt("paid_model_usage", value)
                // The tracker property is sent only on change; with values 3 then 3, it is
                // reported once.
                if (value != EventTracker.lastCode) {
                    EventTracker.lastCode = value
                    EventTracker.updateUserProperties("pro_model_count", value.toString())
                }
            }
            8 -> if (value >= 0) {
                if (!VipManager.isVip()) {
                    mmkv.putInt("usage", value)
                }
            }
            9 -> mmkv.putInt("usage_non_member_limit", value)
            10 -> {
                UserPrefs.userLive.postValue(value)
                ModelSwitchStore.liveState.postValue(
                    ModelSwitchState(
                        ModelSwitchStore.parseConfig(ModelSwitchStore.getStringValue()),
                        ModelSwitchGroup.matchesGroup("b"),
                        value,
                        PrefsUtils.store.getInt("has_chat_cnt", 0),
                    )
                )
                // The age is written after posting, and the posted state reads has_chat_cnt from
                // PrefsUtils.store, not from mmkv.
                mmkv.putInt("pref_user_age", value)
            }
            11 -> mmkv.putInt("pref_user_gender", value)
            else -> mmkv.putInt("sent_count", value)
        }
    }

    fun applyBarColor(config: BarConfig) {
        config.setColor(value)
    }

    /**
     * The target's type must match kind; an MMKV passed with kind 13 fails the BarConfig cast and
     * throws ClassCastException.
     */
    override fun invoke(target: Any?) {
        when (kind) {
            in 2..12 -> editPrefs(target as MMKV)
            else -> applyBarColor(target as BarConfig)
        }
    }

}
