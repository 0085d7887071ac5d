/*
 * Resolves the session passed to the saved-chats fragment through its arguments, or that
 * fragment's role id.
 */
package mivatia.ai.ui.chat.config.chats

import android.os.Build
import android.os.Parcelable
import androidx.core.os.BundleCompat
import mivatia.ai.arch.db.entity.ConvSessionEntity

// Mode 0 reads the session passed in the arguments; any other mode returns that session's role id.
class ConvInfoLambda(val fragment: SavedChatsFragment, val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        when(mode) {
            0 -> {
                val bundle = fragment.arguments
                var convSession: ConvSessionEntity? = null
                if (bundle != null) {
                    // From API 33 the typed lookup checks the class; older versions read an
                    // untyped Parcelable and use a safe cast.
                    convSession = if (Build.VERSION.SDK_INT >= 33)
                        BundleCompat.getParcelable(bundle, "args_conv_info", ConvSessionEntity::class.java)
                    else {
                        bundle.getParcelable<Parcelable>("args_conv_info") as? ConvSessionEntity
                    }
                }
                // Throws NullPointerException when the arguments are missing or hold no
                // ConvSessionEntity.
                return convSession!!
            }
            else -> {
                return fragment.convInfo.roleId
            }
        }
    }
}
