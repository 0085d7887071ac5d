/*
 * Once the via fragment is resumed, takes its step's CreateAvatar data and calls restore, doing
 * nothing when the data already equals the fragment's.
 */
package mivatia.ai.ui.role.create.ui

import androidx.lifecycle.withResumed
import mivatia.ai.ui.role.create.step.CreateAvatar

class ReuseViaFragmentLambda(val fragment: CreateAvatarViaFragment) {

    suspend operator fun invoke() {
        fragment.lifecycle.withResumed {
            val data = fragment.step.data as CreateAvatar.Data
            if (data != fragment.data) {
                fragment.data = data
                fragment.restore()
            }
        }
    }

}
