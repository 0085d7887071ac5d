/*
 * Resyncs the info fragment with its step's data once the fragment is resumed.
 */
package mivatia.ai.ui.role.create.ui

import androidx.lifecycle.withResumed
import mivatia.ai.ui.role.create.step.CreateCharInfoStep

/**
 * 在 RESUMED 状态下读取步骤数据，数据有变化时更新并恢复页面。
 */
suspend fun CreateCharInfoFragment<*>.reuse() {
    withResumed {
        // This cast throws if the step holds another data type. restore runs only when the data
        // differs by equals.
        val newData = step.data as CreateCharInfoStep.Data
        if (newData != data) {
            data = newData
            restore()
        }
    }
}
