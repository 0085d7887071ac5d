/*
 * Loads the stored role config for the fragment's role id and records its memory as both the old
 * and the new value. It then fills the editor and refreshes the buttons, but only while the view
 * binding exists.
 */
package mivatia.ai.ui.chat.config

import chat.storage.RoleConfigDao

class RoleMemoryLoadConfig(
    private val fragment: RoleMemoryFragment
) {
    suspend fun load() {
        fragment.roleConfig = RoleConfigDao.getInstance().getRoleConfig(fragment.roleId)
        fragment.oldValue = fragment.roleConfig.memory
        fragment.newValue = fragment.oldValue
        fragment._binding?.let { binding ->
            binding.edit.setText(fragment.oldValue)
            fragment.updateButtonStatus()
        }
    }
}
