/*
 * Gives the preference store for the avatar confirm step; getInstance returns the cached store
 * when uid equals its prefix, else creates and caches a new one.
 */
package mivatia.ai.ui.role.create.step

import prefs.PrefStore

class CreateStepSetup(spPrefix: String) : PrefStore(spPrefix, "CreateAvatarConfirmStep") {

    companion object {
        // Store for the most recently requested prefix
        var instance: CreateStepSetup? = null

        fun getInstance(uid: String): CreateStepSetup =
            instance.takeIf { it?.prefix == uid } ?: CreateStepSetup(uid).also { instance = it }
    }

}
