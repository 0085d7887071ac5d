/*
 * Holds the preference store for the preview step. getInstance keeps one cached store and replaces
 * it when uid changes. saveData writes Preview.Data as JSON under dataKey, overwriting any earlier
 * value.
 */
package mivatia.ai.ui.role.create.step

import com.google.gson.Gson
import prefs.PrefStore
import storage.edit

class PreviewStepSp(prefix: String) : PrefStore(prefix, "PreviewStep") {

    companion object {
        // Store for the most recently requested prefix
        private var instance: PreviewStepSp? = null

        fun getInstance(uid: String): PreviewStepSp =
            instance.takeIf { it?.prefix == uid } ?: PreviewStepSp(uid).also { instance = it }
    }

    fun saveData(data: Preview.Data) {
        prefs.edit {
            putString(dataKey, Gson().toJson(data))
        }
    }

}
