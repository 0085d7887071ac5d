/*
 * Joins StepData and IToData, so implementers carry the to field.
 */
package mivatia.ai.ui.role.create.step

import android.os.Bundle
import app.step.StepData

interface IStepToData : StepData, IToData {
    override fun parseEmpty(bundle: Bundle): StepData
}
