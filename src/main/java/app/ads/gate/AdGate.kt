package app.ads.gate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pushes the user's VIP state and FCM token to the server (user/update).
 */
object AdGate {

    /**
     * Sends [vip] (left out when null) and [token] to the server; returns whether the server
     * accepted it.
     */
    suspend fun syncToken(vip: Boolean?, token: String?): Boolean = withContext(Dispatchers.IO) {
        BillingApi.updateUser(vip, token).success
    }

    /** Same as [syncToken], with named arguments; vip defaults to "not sent". */
    suspend fun update(vip: Boolean? = null, token: String? = null): Boolean = syncToken(vip, token)
}
