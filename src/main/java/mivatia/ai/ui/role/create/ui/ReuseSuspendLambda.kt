/*
 * Resyncs the preview fragment with its step's data once the fragment is resumed.
 */
package mivatia.ai.ui.role.create.ui

import androidx.lifecycle.withResumed
import mivatia.ai.ui.role.create.step.Preview

// 在 RESUMED 状态下同步步骤数据，并始终恢复页面
suspend fun CreateAvatarPreviewFragment.reuse() {
    withResumed {
        val newData = step.data as Preview.Data
        if (newData != data) {
            data = newData
        }
        // Unlike the info fragment's reuse, this runs even when the data is unchanged.
        restore()
    }
}
