/*
 * Waits until the fragment is at least RESUMED, then asks its view model to reload the fragment's
 * category.
 */
package mivatia.ai.ui.discover.pages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast

class RoleListResumeLoader(private val fragment: RoleListFragment) {
    suspend fun load() {
        fragment.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            fragment.viewModel.reload(fragment.category.id)
        }
    }
}
