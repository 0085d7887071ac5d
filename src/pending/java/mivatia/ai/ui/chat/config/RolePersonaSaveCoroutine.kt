/*
 * Saves a role's persona edits: logs whether persona info exists, stamps the update time, inserts
 * the config, returns it to the caller and closes the screen.
 */
package mivatia.ai.ui.chat.config

import analytics.EventTracker

import chat.storage.RoleConfigDao

internal suspend fun RolePersonaFragment.saveRolePersona() {
        val roleId = getRoleId()
        val status = if (newRoleConfig.hasPersonaInfo()) "notempty" else "empty"
        EventTracker.trackPair("chat_persona_save_click", "character", roleId.toString(), "status", status)
        val repository = RoleConfigDao.getInstance()
        newRoleConfig.updateDate = System.currentTimeMillis()
        repository.insert(newRoleConfig)
        setReturnData { newRoleConfig }
        handleBackPressed()
    }
