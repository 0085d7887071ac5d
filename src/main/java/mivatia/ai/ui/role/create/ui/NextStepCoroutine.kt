/*
 * Waits until the fragment is at least resumed, then dismisses its stop dialog and advances the
 * nearest role-creation host to its next step.
 */
package mivatia.ai.ui.role.create.ui

import androidx.lifecycle.withResumed
import mivatia.ai.ui.role.create.RoleCreateHost

class NextStepCoroutine(private val fragment: CreateAvatarGenerateFragment) {
    suspend fun run() {
        // withResumed suspends until the lifecycle reaches RESUMED and then runs the block, so the
        // dialog dismissal and navigation never happen while the fragment is paused.
        fragment.withResumed {
            fragment.stopDialog?.dismiss()
            val parent = fragment.parentFragment
            // The host may be the parent fragment, its parent or the activity
            when {
                parent is RoleCreateHost -> parent
                parent?.parentFragment is RoleCreateHost -> parent?.parentFragment as RoleCreateHost
                fragment.activity is RoleCreateHost -> fragment.activity as RoleCreateHost
                else -> null
            }?.next()
        }
    }
}
