package app.user.api

import com.renrafen.lib.net.ApiBase

/**
 * Account and usage endpoints (`/user/...` on the app API host). The paths follow the legacy
 * ChatSessionApi; the register and delete paths are named the same way. Each URL is built on
 * access, so the [ApiBase] setting applies.
 */
object UserUrls {
    const val HOST = "https://api.service.example"

    val LOGIN: String get() = ApiBase.url(HOST, "/user/login")
    val REGISTER: String get() = ApiBase.url(HOST, "/user/register")
    val DELETE: String get() = ApiBase.url(HOST, "/user/delete")
    val CHAT_AVAILABLE_CNT: String get() = ApiBase.url(HOST, "/user/usage")
    val CONSUME_CHAT_CNT: String get() = ApiBase.url(HOST, "/user/deduct")
    val REWARD_USER: String get() = ApiBase.url(HOST, "/user/rewarded")
}
