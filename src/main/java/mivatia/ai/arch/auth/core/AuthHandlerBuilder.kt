package mivatia.ai.arch.auth.core

import android.os.Build

/**
 * Reads the auth handler that the starter of [activity] put under "extra_auth_handler"; null when
 * the intent carries none.
 */
class AuthHandlerBuilder(private val activity: ThirdPartyAuthActivity) {

    val authHandler: IAuthHandler?
        get() {
            val intent = activity.intent ?: return null
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_AUTH_HANDLER, IAuthHandler::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(EXTRA_AUTH_HANDLER)
            }
        }

    companion object {
        const val EXTRA_AUTH_HANDLER = "extra_auth_handler"
    }
}
