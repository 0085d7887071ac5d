/*
 * Maps a registration response; b, the SerializedName alias, binds nick_name and firebase_id keys
 * here.
 */
package mivatia.ai.arch.net.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b

@Keep
data class RegisterData(
    val id: Int,
    @b("nick_name") val nickname: String,
    val avatar_url: String,
    @b("firebase_id") val user_id: String,
)
