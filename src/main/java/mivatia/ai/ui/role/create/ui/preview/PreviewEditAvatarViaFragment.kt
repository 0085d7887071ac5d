/*
 * Adds Preview step calls to the avatar source selection screen. When a background photo is ready
 * it passes step 6, and next passes step 2. Both then defer to the base class.
 */
package mivatia.ai.ui.role.create.ui.preview

import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost
import mivatia.ai.ui.role.create.step.ImageRes
import mivatia.ai.ui.role.create.step.Preview
import mivatia.ai.ui.role.create.ui.CreateAvatarViaFragment

class PreviewEditAvatarViaFragment : CreateAvatarViaFragment() {

    override fun onBgPhotoReady(bgPhoto: ImageRes) {
        Preview(spPrefix).onStepChanged(6)
        super.onBgPhotoReady(bgPhoto)
    }

    override fun next() {
        Preview(spPrefix).onStepChanged(2)
        super.next()
    }

    /**
     * last passes step 0 and calls draft. Like close, it then has the host show its current step
     * rather than using the base class's navigation.
     */
    override fun last() {
        Preview(spPrefix).onStepChanged(0)
        draft()
        // Nearest host among parent fragment, grandparent fragment and activity
        val host = (parentFragment as? RoleCreateHost) ?: (parentFragment?.parentFragment as? RoleCreateHost) ?: (activity as? RoleCreateHost)
        (host as RoleCreateActivity?)?.showCurrentStep()
    }

    override fun close() {
        Preview(spPrefix).onStepChanged(7)
        val host = (parentFragment as? RoleCreateHost) ?: (parentFragment?.parentFragment as? RoleCreateHost) ?: (activity as? RoleCreateHost)
        (host as RoleCreateActivity?)?.showCurrentStep()
    }

    companion object {
        private const val ARG_STEP = "arg_step"
    }

}
