/*
 * Deletes a character through RoleRepository with busyFlag held true, then removes it from
 * characterList or shows an error toast.
 */
package mivatia.ai.ui.me

import app.roles.RoleRepository
import app.ui.UiUtils
import mivatia.ai.R

suspend fun deleteCharacterAndRefresh(model: MeViewModel, roleId: Int) {
    model.busyFlag.setValue(true)

    val success = RoleRepository.deleteCharacter(roleId)

    if (success) {
        // 从本地列表中移除
        val currentList = model.characterList.getValue() ?: emptyList()
        val updatedList = currentList.filter { it.role_id != roleId }

        model.characterList.setValue(updatedList)
    } else {
        UiUtils.showToast(R.string.something_went_wrong)
    }
    model.busyFlag.setValue(false)
}
