package mivatia.ai.ui.role.create

import app.step.CreateStep
import app.step.StepData

/**
 * What a role-create page may ask of the screen that hosts the wizard (the activity, or a parent
 * fragment). The navigation calls default to [RoleCreateActivity]'s own; a host that is not that
 * activity overrides them.
 */
interface RoleCreateHost {
    /** Called when the current step has stored its result. */
    fun onStepFinished()

    /** Where the wizard was opened from. */
    val currentFrom: RoleCreateActivity.From
        get() = (this as? RoleCreateActivity)?.getFrom() ?: RoleCreateActivity.From.UNKNOWN

    /** Shows the page of the step that is current now. */
    fun next() {
        (this as? RoleCreateActivity)?.showCurrentStep()
    }

    /** Goes back to the step before [step], or closes the wizard at the first one. */
    fun last(step: CreateStep) {
        (this as? RoleCreateActivity)?.navigateBack(step)
    }

    /** Closes the wizard from [step], asking first when [data] differs from the stored draft. */
    fun close(step: CreateStep, data: StepData) {
        (this as? RoleCreateActivity)?.confirmClose(step, data)
    }
}
