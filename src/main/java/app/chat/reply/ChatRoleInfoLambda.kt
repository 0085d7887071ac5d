/*
 * Callback that, when invoked, asks AnswerActions to load history for the role into the list.
 */
package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel
import mivatia.ai.arch.net.role.RoleInfo

class ChatRoleInfoLambda internal constructor(
    private val recyclerView: RecyclerView,
    private val roleInfo: RoleInfo,
    private val holder: AnsModel,
    private val helper: AnswerActions,
) : () -> Unit {

    override fun invoke() {
        // The id is read at call time, so an id assigned after construction is the one used.
        val convId = holder.data.id
        helper.loadHistory(roleInfo, recyclerView, convId)
    }
}
