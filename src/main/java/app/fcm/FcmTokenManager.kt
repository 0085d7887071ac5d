/*
 * Keeps the current messaging registration token in an MMKV store and sends non-empty tokens to
 * AdGate.syncToken on the IO dispatcher. fetchToken asks the messaging library for a token and
 * blocks its IO thread until the token arrives. It then passes the token through saveToken. Any
 * exception is logged and yields an empty string instead.
 */
package app.fcm

import ads.AdUtils
import app.ads.gate.AdGate
import appcontext.AppContextProvider
import app.conversation.db.LogUtils
import app.login.PrefStringWriter
import app.voice.AppScopes
import com.google.android.gms.tasks.Tasks
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ExecutorUtils
object FcmTokenManager {
    private val prefs: MMKV = ExecutorUtils.openMmkv(AppContextProvider.appContext(), "fcm_prefs")

    fun getToken(): String = ExecutorUtils.getString(prefs, "pref_fcm_token") ?: ""

    fun saveToken(token: String) {
        // The token is written only when it changes, but a non-empty token is still synced on
        // every call, even when it is unchanged.
        if (this.getToken() != token) {
            ExecutorUtils.edit(prefs, PrefStringWriter(token, 3))
        }

        if (token.isNotEmpty()) {
            AppScopes.scope.launch(Dispatchers.IO) {
                AdGate.syncToken(null, token)
            }
        }
    }

    suspend fun fetchToken(): String = withContext(Dispatchers.IO) {
        try {
            val token = Tasks.await(AdUtils.firebaseMessaging().token)
            LogUtils.log(this, "getToken: $token")
            saveToken(token)
            return@withContext token
        } catch (e: Exception) {
            LogUtils.logError(this, "Fetching FCM registration token failed")
        }
        return@withContext ""
    }
}
