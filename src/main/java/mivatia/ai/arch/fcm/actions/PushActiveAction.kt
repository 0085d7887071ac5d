/*
 * Handles a push action by adding the base class's intent extras, then logging. It also declares a
 * role shape and a type token for parsing a list of roles.
 */
package mivatia.ai.arch.fcm.actions

import android.content.Intent
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import app.base2.BaseEventVisitor
import app.conversation.db.LogUtils
import app.fcm.CommonData

class PushActiveAction : BaseEventVisitor() {

    override suspend fun addActionExtras(commonData: CommonData, data: Map<String, String>, intent: Intent) {
        super.addActionExtras(commonData, data, intent)

        LogUtils.log(this,"handle")
    }

    @Keep
    internal data class RoleConfig(
        val id: Int,
        val name: String,
        val content: String,
        val avatar: String,
    )

    /**
     * Subclassing TypeToken keeps the generic List<RoleConfig> type that erasure would drop.
     */
    internal class RoleConfigTypeToken : TypeToken<List<RoleConfig>>()
}
