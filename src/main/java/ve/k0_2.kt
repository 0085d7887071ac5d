package ve

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import analytics.EventTracker
import app.crop.work.PrefBarAction
import app.login.AuthManager
import app.prefs.ModelPrefs
import chat.storage.SessionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.ui.home.ChatHelper
import util.ExecutorUtils
import java.io.Serializable

/** Small helpers: object addresses for debug strings, and the intent that opens a role's chat. */
object k0_2 {

    /** Role type of a drawing role: its chat is the draw screen (DrawActivity). Chat roles are 2. */
    const val ROLE_TYPE_DRAW = 1

    /** Hex identity hash of [obj], as used in task/debug descriptions. */
    @JvmStatic
    fun l(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))

    /**
     * Intent that opens the chat with a role. A drawing role ([roleType] [ROLE_TYPE_DRAW]) opens the
     * draw screen on [session], or on the role's latest session (one is created when there is
     * none). Other roles: with a stored [session] it opens that session in ChatDetailActivity;
     * otherwise ChatDetailNewActivity starts a chat with [roleId], tagged with the page it was
     * opened [from].
     */
    @JvmStatic
    fun v(context: Context, roleType: Int, roleId: Int, from: Serializable?, session: Parcelable?): Intent {
        val intent = Intent()
        if (roleType == ROLE_TYPE_DRAW) {
            intent.setClassName(context, "mivatia.ai.ui.chat.draw.DrawActivity")
            intent.putExtra("session_id", session ?: drawSession(roleType, roleId, from))
        } else if (session != null) {
            intent.setClassName(context, "mivatia.ai.ui.chat.ChatDetailActivity")
            intent.putExtra("session_id", session)
        } else {
            intent.setClassName(context, "mivatia.ai.ui.chat.ChatDetailNewActivity")
        }
        intent.putExtra("role_id", roleId)
        intent.putExtra("role_type", roleType)
        intent.putExtra("extra_from", from)
        return intent
    }

    /** The drawing role's latest session, or a new one stored as the chat screen stores its first session. */
    private fun drawSession(roleType: Int, roleId: Int, from: Serializable?): ConvSessionEntity =
        runBlocking(Dispatchers.IO) {
            SessionDao.getInstance().getLatestSession(roleId) ?: run {
                if (SessionDao.getInstance().getRoleCount(roleId, AuthManager.getUid()) <= 0) {
                    EventTracker.trackPair(
                        "create_newchat",
                        "from", (from as? ChatHelper.PageFrom)?.getFrom() ?: "",
                        "character", roleId.toString()
                    )
                    ModelPrefs.store.apply {
                        ExecutorUtils.edit(this, PrefBarAction(getInt("has_chat_cnt", 0) + 1, 5))
                    }
                }
                ConvSessionEntity(roleId = roleId, roleType = roleType).apply {
                    id = SessionDao.getInstance().insertSessions(this)[0]
                }
            }
        }
}
