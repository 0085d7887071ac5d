/*
 * Handles a role push. addActionExtras copies role_id and the minimum app version from the push
 * data into the intent, and resolveResultCode later reads them back to pick the role for the
 * result code.
 */
package mivatia.ai.arch.fcm.actions

import android.content.Intent
import app.base2.BaseEventVisitor
import app.conversation.db.LogUtils
import app.fcm.CommonData
import app.roles.RoleRepository

class PushRoleAction : BaseEventVisitor() {

    override fun resolveResultCode(intent: Intent): Int {
        // A missing or non-numeric role_id becomes -1.
        val roleId = intent.getStringExtra("role_id")?.toIntOrNull() ?: -1

        // An intent that shouldHandleIntent accepts yields -1. Otherwise "12" with role 12 cached
        // yields 12, and an uncached role yields -1.
        return if (shouldHandleIntent(intent)) {
            -1
        } else {
            if (RoleRepository.findCachedRole(roleId) != null) {
                roleId
            } else {
                // unknown role
                -1
            }
        }
    }

    override fun shouldHandleIntent(intent: Intent): Boolean {
        val minVersion = intent.getStringExtra("android_app_min_version")?.toIntOrNull() ?: -1
        // A missing or unparsable version counts as -1, so it is not handled; "56" is handled.
        return minVersion > 55 // the push requires a newer app version
    }

    override suspend fun addActionExtras(commonData: CommonData, data: Map<String, String>, intent: Intent) {
        super.addActionExtras(commonData, data, intent)

        val roleId = data["role_id"]
        val minVersion = data["android_app_min_version"]
        intent
            .putExtra("role_id", roleId)
            .putExtra("android_app_min_version", minVersion)


        LogUtils.log(this,"handle: $roleId, $minVersion")
    }
}
