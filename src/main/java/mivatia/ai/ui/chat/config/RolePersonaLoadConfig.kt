/*
 * Loads the stored role config into oldRoleConfig and a copy() of it into newRoleConfig. If the
 * view still exists, it then shows the persona name and description, hands the gender list to the
 * recycler and refreshes the button state.
 */
package mivatia.ai.ui.chat.config

import com.facebook.share.internal.d
import chat.storage.RoleConfigDao

class RolePersonaLoadConfig(
    private val fragment: RolePersonaFragment
) {
    suspend fun load() {
        fragment.oldRoleConfig = RoleConfigDao.getInstance().getRoleConfig(fragment.roleId)
        fragment.newRoleConfig = fragment.oldRoleConfig.copy()
        fragment._binding?.let { binding ->
            binding.editName.setText(fragment.oldRoleConfig.personaName)
            binding.editDes.setText(fragment.oldRoleConfig.personaDes)
            d.E0(binding.rvGender, fragment.genderList)
            fragment.updateButtonStatus()
        }
    }
}
