/*
 * Once the fragment resumes, adopts the step's current data if it is not equal to the fragment's
 * copy, then redraws the fields from it.
 */
package mivatia.ai.ui.role.create.ui

import kotlin.jvm.internal.Lambda
import mivatia.ai.ui.role.create.step.CreateCharInfoStep

class ReuseResumedLambda(private val fragment: CreateCharInfoFragment<*>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (fragment.step.data as CreateCharInfoStep.Data).also {
            if (it != fragment.data) {
                fragment.data = it
                fragment.restore()
            }
        }
    }
}
