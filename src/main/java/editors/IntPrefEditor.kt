package editors

import android.content.SharedPreferences

/**
 * Writes one int into a preference store (`store.edit(IntPrefEditor(key, value, kind))`); [kind]
 * picks the key family, [key] the entry in it:
 * 2 = the reward countdown of an unlock-dialog usage type in AdPrefs ("ad_pref_reward_" + key, read
 * back by RewardDataHandler), 4 = the chat model chosen for a key in ModelPrefs ("model_of_" + key,
 * read back by ModelPrefs.getModelOf).
 */
class IntPrefEditor(
    private val key: Int,
    private val value: Int,
    private val kind: Int
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        when (kind) {
            2 -> editor.putInt("ad_pref_reward_$key", value)
            else -> editor.putInt("model_of_$key", value)
        }
    }
}
