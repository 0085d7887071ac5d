/*
 * Replaces whatever the generating container holds with the single given view each time it is
 * invoked from a coroutine.
 */
package mivatia.ai.ui.role.create.ui

import android.view.View
import mivatia.ai.databinding.FragmentAvatarGeneratingBinding

class AddGeneratingViewLambda(
    private val binding: FragmentAvatarGeneratingBinding,
    private val view: View
) {
    suspend operator fun invoke() {
        binding.container.removeAllViewsInLayout()
        binding.container.addView(view)
    }
}
