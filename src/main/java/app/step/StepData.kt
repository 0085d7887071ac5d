package app.step

import android.os.Bundle

/**
 * The draft a role-create step keeps between pages (stored as JSON by the step).
 */
interface StepData {
    /** The empty draft for this step, built from the page arguments in [bundle]. */
    fun parseEmpty(bundle: Bundle): StepData
}
