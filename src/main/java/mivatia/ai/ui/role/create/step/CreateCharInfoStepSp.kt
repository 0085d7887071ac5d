/*
 * Holds the preference store for the character info step; getInstance reuses the cached store only
 * while uid equals its prefix, otherwise it builds and caches a new one.
 */
package mivatia.ai.ui.role.create.step

import prefs.PrefStore

class CreateCharInfoStepSp(spPrefix: String) : PrefStore(spPrefix, "CreateCharInfoStep") {

    companion object {
        // Store for the most recently requested prefix
        var instance: CreateCharInfoStepSp? = null

        fun getInstance(uid: String): CreateCharInfoStepSp =
            instance.takeIf { it?.prefix == uid } ?: CreateCharInfoStepSp(uid).also { instance = it }
    }

}
