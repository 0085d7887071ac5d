package ve

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** Small helpers: object addresses for debug strings, and the intent that opens a role's chat. */
object k0_2 {

    /** Hex identity hash of [obj], as used in task/debug descriptions. */
    @JvmStatic
    fun l(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))

    /**
     * Intent that opens the chat with a role. With a stored [session] it opens that session in
     * ChatDetailActivity; otherwise ChatDetailNewActivity starts a chat with [roleId], tagged with the
     * page it was opened [from]. [roleType] travels along for the chat screen.
     */
    @JvmStatic
    fun v(context: Context, roleType: Int, roleId: Int, from: Serializable?, session: Parcelable?): Intent {
        val intent = Intent()
        if (session != null) {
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
}
