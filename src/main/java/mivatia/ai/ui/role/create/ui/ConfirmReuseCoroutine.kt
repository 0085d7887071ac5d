/*
 * Once the fragment is resumed, reads the step's confirm data and, only when it differs from the
 * fragment's copy, stores it and calls restore().
 */
package mivatia.ai.ui.role.create.ui

import androidx.lifecycle.withResumed
import mivatia.ai.ui.role.create.step.CreateAvatarConfirmStep

internal suspend fun ConfirmReuseCoroutine(fragment: CreateAvatarConfirmFragment<*>) = fragment.withResumed {
    val data = fragment.step.data as CreateAvatarConfirmStep.Data
    if (data != fragment.data) {
        fragment.data = data
        fragment.restore()
    }
}
