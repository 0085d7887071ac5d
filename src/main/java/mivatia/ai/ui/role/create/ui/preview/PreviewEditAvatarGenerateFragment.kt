/*
 * Adds Preview step calls to avatar generation: stopping passes step 5, and completing passes
 * whichever step it receives, both before the base class runs.
 */
package mivatia.ai.ui.role.create.ui.preview

import mivatia.ai.ui.role.create.step.Preview
import mivatia.ai.ui.role.create.ui.CreateAvatarGenerateFragment

class PreviewEditAvatarGenerateFragment : CreateAvatarGenerateFragment() {

    override fun stop() {
        Preview(spPrefix).onStepChanged(5)
        super.stop()
    }

    override fun complete(step: Int) {
        Preview(spPrefix).onStepChanged(step)
        super.complete(step)
    }

    companion object {
        private const val ARG_STEP = "arg_step"
    }

}
