/*
 * Wraps the avatar success screen so that each action first passes a step to a Preview built from
 * spPrefix. goBack passes step 1 and next passes step 6, then both defer to the base class. close
 * passes step 7, clears data and asks the host to show its current step.
 */
package mivatia.ai.ui.role.create.ui.preview

import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost
import mivatia.ai.ui.role.create.step.Preview
import mivatia.ai.ui.role.create.ui.CreateAvatarSucceededFragment

class PreviewEditAvatarSucceededFragment : CreateAvatarSucceededFragment() {

    override fun goBack() {
        Preview(spPrefix).onStepChanged(1)
        super.goBack()
    }

    override fun next() {
        Preview(spPrefix).onStepChanged(6)
        super.next()
    }

    override fun close() {
        Preview(spPrefix).onStepChanged(7)
        clearData()
        // Nearest host among parent fragment, grandparent fragment and activity
        val host = (parentFragment as? RoleCreateHost) ?: (parentFragment?.parentFragment as? RoleCreateHost) ?: (activity as? RoleCreateHost)
        (host as RoleCreateActivity?)?.showCurrentStep()
    }

    companion object {
        private const val ARG_STEP = "arg_step"
    }

}
