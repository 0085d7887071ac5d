/*
 * When an edit-menu entry is chosen, stores the preview data in the info, avatar-confirm and
 * avatar steps under the fragment's prefix, tells the preview step which entry was picked through
 * toConfirm, then has the host show its current step.
 */
package mivatia.ai.ui.role.create.ui

import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost
import mivatia.ai.ui.role.create.step.CreateAvatar
import mivatia.ai.ui.role.create.step.CreateAvatarConfirmStep
import mivatia.ai.ui.role.create.step.CreateCharInfoStep
import mivatia.ai.ui.role.create.ui.preview.EditMoreMenu

class PreviewMenuActionLambda(
	private val fragment: CreateAvatarPreviewFragment,
) : (EditMoreMenu.Type) -> Unit {

	override fun invoke(type: EditMoreMenu.Type) {
		CreateCharInfoStep(spPrefix = fragment.spPrefix).saveData(
			fragment.data.toCreateCharInfoStep()
		)
		CreateAvatarConfirmStep(spPrefix = fragment.spPrefix).saveData(
			fragment.data.toAvatarConfirmStepData()
		)
		CreateAvatar(spPrefix = fragment.spPrefix).saveData(
			fragment.data.toAvatarStepData()
		)
		fragment.step.onDataSelected(
			type.toConfirm(),
			fragment.data
		)
		// Same host lookup as the fragment; with no host, nothing is shown.
		val host: RoleCreateHost? = fragment.parentFragment as? RoleCreateHost
			?: (fragment.parentFragment?.parentFragment as? RoleCreateHost)
			?: (fragment.activity as? RoleCreateHost)
		(host as RoleCreateActivity?)?.showCurrentStep()
	}
}
