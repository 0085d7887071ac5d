package account

import app.prefs.UserPrefs
import mivatia.ai.arch.net.user.LoginData

/** Keeps what a successful login tells about this user. */
object AccountStore {

    /**
     * Marks the user as logged in and stores the usage the server counted. A null payload stores
     * nothing.
     */
    @JvmStatic
    fun saveLoginData(data: LoginData?) {
        data ?: return
        UserPrefs.setHasLogged(true)
        UserPrefs.setUsage(data.usage_count)
    }
}
