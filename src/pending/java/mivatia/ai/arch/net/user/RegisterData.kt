package mivatia.ai.arch.net.user

import androidx.annotation.Keep
import o7.b

@Keep
data class RegisterData(
    val id: Int,
    @b("nick_name") val nickname: String,
    val avatar_url: String,
    @b("firebase_id") val user_id: String,
)
