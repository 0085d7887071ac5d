/*
 * Adds a mutable Int field named to on top of StepData.
 */
package mivatia.ai.ui.role.create.step

import android.os.Bundle
import app.step.StepData

interface IToData : StepData {
    var to: Int
    override fun parseEmpty(bundle: Bundle): StepData
}
