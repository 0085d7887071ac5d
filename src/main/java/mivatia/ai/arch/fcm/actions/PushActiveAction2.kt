/*
 * Decides whether to show a push notification that suggests a random character the current user
 * has no chat session with, and fills in its content. addActionExtras runs the superclass step
 * first, then works on the IO dispatcher. It stops with pushNotification set to false if the user
 * is outside push group "b", if the install day count is 1, or if no unchatted role is left.
 * Otherwise it writes the role id to the intent, which resolveResultCode later reads back, and
 * copies the title, content and icon into data.
 */
package mivatia.ai.arch.fcm.actions

import android.content.Intent
import com.renrafen.lib.appusage.AppUseInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config2.PushActiveGroup
import app.conversation.db.LogUtils
import app.fcm.CommonData
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.login.AuthManager
import chat.storage.SessionDao as SessionQueryTask
import app.base2.BaseEventVisitor
import mivatia.ai.MivaTiaApplication

/**
 * 推送一个用户还没有聊过的随机角色
 */
class PushActiveAction2 : BaseEventVisitor() {

    /**
     * Returns -1 when the intent has no role_id extra, for example when addActionExtras stopped
     * early.
     */
    override fun resolveResultCode(intent: Intent): Int {
        return intent.getIntExtra("role_id", -1)
    }

    override suspend fun addActionExtras(data: CommonData, dataMap: Map<String, String>, intent: Intent) {
        super.addActionExtras(data, dataMap, intent)
        withContext(Dispatchers.IO) {
            if (!PushActiveGroup.matchesGroup("b")) {
                data.pushNotification = false
                LogUtils.log(this@PushActiveAction2, "is not push group")
                return@withContext
            }
            val installCount = AppUseInfo.getInstance().installDayCount
            // A count of 1 counts as the install day, so new users get no push.
            if (installCount == 1L) {
                data.pushNotification = false
                LogUtils.log(this@PushActiveAction2, "isRegisterToday: $installCount")
                return@withContext
            }
            // 当前用户已经聊过的角色
            val roleIds = SessionQueryTask.instance.queryRole(AuthManager.getUid())
            // A missing or malformed asset gives an empty list, which then ends in the "not find
            // role" branch.
            val roleConfigs: List<PushActiveAction.RoleConfig> = try {
                val json = MivaTiaApplication.appContext.assets.open("push_role_config.json")
                    .bufferedReader().use { it.readText() }
                val type: Type = object : TypeToken<List<PushActiveAction.RoleConfig>>() {}.type
                val configs: List<PushActiveAction.RoleConfig> = Gson().fromJson(json, type)
                configs
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            // Drops roles the user already has sessions with; randomOrNull gives null when nothing
            // is left.
            val config = roleConfigs
                .filter { !roleIds.contains(it.id) }
                .randomOrNull()
            if (config == null) {
                data.pushNotification = false
                LogUtils.log(this@PushActiveAction2, "not find role")
                return@withContext
            }
            // The role id doubles as the content id in text form, so role 42 gives "42" for both
            // content_id and data.id.
            val contentId = config.id.toString()
            val roleId = config.id
            intent.putExtra("role_id", roleId)
            intent.putExtra("content_id", contentId)
            data.pushNotification = true
            data.id = contentId
            data.title = config.name
            data.content = config.content
            data.icon = config.avatar
            LogUtils.log(this@PushActiveAction2, "handle: $data")
        }
    }
}
