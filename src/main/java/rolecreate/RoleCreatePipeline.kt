/*
 * Builds a fixed creation flow of character info, then avatar, avatar confirmation and preview,
 * chained with pushStep onto a cursor that has no previous step and has autoFinish set.
 */
package rolecreate

import app.step.PipelineCursor
import mivatia.ai.ui.role.create.step.CreateAvatar
import mivatia.ai.ui.role.create.step.CreateAvatarConfirmStep
import mivatia.ai.ui.role.create.step.CreateCharInfoStep
import mivatia.ai.ui.role.create.step.Preview

class RoleCreatePipeline {

    val pipeline: PipelineCursor =
        PipelineCursor(CreateCharInfoStep(""), previous = null, autoFinish = true)
            .pushStep(CreateAvatar(""))
            .pushStep(CreateAvatarConfirmStep(""))
            .pushStep(Preview(""))

}
