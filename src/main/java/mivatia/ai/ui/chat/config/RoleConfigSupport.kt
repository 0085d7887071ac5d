package mivatia.ai.ui.chat.config

import android.content.Context
import androidx.annotation.StringRes
import app.ui.showToast
import chat.storage.RoleConfigDao
import mivatia.ai.arch.db.entity.RoleConfigEntity
import mivatia.ai.ui.dialog.LoadingDialogManager

/*
 * Helpers of the role config screens (memory and persona).
 */

/** Shows [resId] as a short toast; nothing when there is no context (screen already gone). */
fun Context?.toastShort(@StringRes resId: Int) {
    if (this == null) return
    showToast(resId)
}

/** Shows the shared loading dialog over this context while a save runs. */
fun Context?.showProgressDialog() {
    val context = this ?: return
    LoadingDialogManager.show(context)
}

/** Closes the shared loading dialog. */
fun Context?.dismissProgressDialog() {
    LoadingDialogManager.dismissLoadingLater()
}

/**
 * The config of [roleId] stored on this device for the current user, or null when none was saved
 * yet (the DAO then hands back a fresh entity that has no row id).
 */
suspend fun getLocalRoleConfig(roleId: Int): RoleConfigEntity? =
    RoleConfigDao.getInstance().getRoleConfig(roleId).takeIf { it.id != 0L }

/**
 * Stores [config] on this device (insert or replace of its role and user row) with the update
 * time set to now; with [updateCache] the chat screen's config cache (ManageViews) takes it too,
 * so the manage panel shows the new memory/persona state at once.
 */
suspend fun saveLocalRoleConfig(config: RoleConfigEntity, updateCache: Boolean) {
    config.updateDate = System.currentTimeMillis()
    (RoleConfigDao.getInstance().db as storage.ChatDatabaseImpl).insert(config)
    if (updateCache) {
        mivatia.ai.ui.chat.input.ManageViews.roleConfigCache.put(config.roleId, config)
    }
}
