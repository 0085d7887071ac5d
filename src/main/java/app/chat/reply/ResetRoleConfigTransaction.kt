/*
 * Calls the DAO's `resetByRoleId` for this role inside a Room transaction on the app database and
 * returns its Int result, which the feedback refresher treats as a message count.
 */
package app.chat.reply

import androidx.room.withTransaction
import appcontext.AppContextProvider
import chat.storage.RoleConfigDao
import mivatia.ai.arch.db.MivaTiaDatabase
import mivatia.ai.arch.db.getDatabase
import mivatia.ai.arch.net.role.RoleInfo

class ResetRoleConfigTransaction(private val roleInfo: RoleInfo) {
    suspend fun reset(): Int {
        val roleId = roleInfo.roleId
        return MivaTiaDatabase.getDatabase(AppContextProvider.getContext()).withTransaction {
            RoleConfigDao.getInstance().resetByRoleId(roleId)
        }
    }
}
