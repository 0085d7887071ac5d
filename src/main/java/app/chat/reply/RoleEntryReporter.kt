/*
 * Logs one sent-message event for a role. The event combines page and input type, role id, mapped
 * tags, a gender label, two role flags, the permission value and the model type name, and
 * trackSentMessages is called afterwards.
 */
package app.chat.reply

import context.VipNavigator as AppHelper
import app.context.ChatEventHelper
import app.prefs.ModelPrefs
import app.settings.SettingsLambda
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.chat.input.ManageViews
import mivatia.ai.ui.home.ChatHelper
import app.ui.UiUtils as FormatHelper

class RoleEntryReporter(
    private val role: RoleInfo,
    private val pageFrom: ChatHelper.PageFrom,
    private val inputType: ChatHelper.InputType
) {
    suspend fun report() {
        val roleId = role.roleId

        val firstFlag = ManageViews.roleFlags.queryPrimaryFlag(roleId)
        val secondFlag = ManageViews.roleFlags.querySecondaryFlag(roleId)

        ChatEventHelper.logMessageSent(
            pageFrom.getFrom(),
            inputType.getType(),
            role.roleId.toString(),
            role.tags.joinToString("_", transform = { SettingsLambda.tagNameMapper(it) as CharSequence }),

            when(role.gender) {
                // Genders 0, 1, 2 and -1 get fixed labels; any other value, such as 5, logs
                // "unknown".
                0 ->"male"
                1 ->"female"
                2 ->"non-binary"
                -1 ->"no_set"
                else -> "unknown"
          },
            FormatHelper.formatBooleanUpper(firstFlag),
            FormatHelper.formatBooleanUpper(secondFlag),
            role.permissionEventValue,
            ModelPrefs.modelTypeName(ModelPrefs.getModelOf(role.roleId))
        )

        AppHelper.trackSentMessages()
    }
}
