package chat

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** Builds the intent that opens a role's chat; the intent itself comes from [ve.k0_2.v]. */
object ChatIntentFactory {

    /**
     * Chat with [roleId] of [roleType], tagged with the page it was opened [from]; with a stored
     * [session] that conversation is opened instead of a new chat.
     */
    @JvmStatic
    fun createChatIntent(context: Context, roleType: Int, roleId: Int, from: Serializable?, session: Parcelable?): Intent =
        ve.k0_2.v(context, roleType, roleId, from, session)
}
