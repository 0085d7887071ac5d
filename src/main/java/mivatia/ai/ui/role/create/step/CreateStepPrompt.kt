/*
 * Holds the preference store for the avatar step, cached per prefix by getInstance, and saves
 * CreateAvatar.Data as one Gson JSON string under dataKey.
 */
package mivatia.ai.ui.role.create.step

import com.google.gson.Gson
import prefs.PrefStore
import storage.edit

class CreateStepPrompt(prefix: String) : PrefStore(prefix, "CreateAvatarStep") {

    companion object {
        // Store for the most recently requested prefix
        var instance: CreateStepPrompt? = null

        fun getInstance(uid: String): CreateStepPrompt =
            instance.takeIf { it?.prefix == uid } ?: CreateStepPrompt(uid).also { instance = it }
    }


    /**
     * Each call serializes the whole object under the same key, so a later save replaces the
     * earlier one.
     */
    fun saveData(data: CreateAvatar.Data) {
        prefs.edit {
            putString(dataKey, Gson().toJson(data))
        }
    }

}
