/*
 * Saves the edited memory. It logs the click with whether the text is empty, writes the config,
 * sets the return intent and then leaves the screen.
 */
package mivatia.ai.ui.chat.config

import analytics.EventTracker
import chat.storage.RoleConfigDao

class RoleMemorySaveAction(
    private val fragment: RoleMemoryFragment
) {
    suspend fun run() {
        val roleId = fragment.roleId
        val status = if (fragment.newValue.isEmpty()) "empty" else "notempty"
        EventTracker.trackPair(
            "chat_memory_save_click",
            "character",
            roleId.toString(),
            "status",
            status
        )
        // apply changes fragment.roleConfig itself, so the intent built below carries the saved
        // memory and update time.
        RoleConfigDao.instance.updateMemory(fragment.roleConfig.apply {
            memory = fragment.newValue
            updateDate = System.currentTimeMillis()
        })
        fragment.setReturnData {
            return@setReturnData this.putExtra("return_from_config_role", fragment.roleConfig)
        }
        // The return data is set before leaving, so it is already in place when the screen closes.
        fragment.handleBackPressed()
    }
}
