/*
 * Wraps the two order and user endpoints of the backend. Each call builds form parameters with
 * Params and hands them to ApiClient.requestData, which returns the parsed ResponseData. The
 * response body is read as an untyped ResponseData<Any>.
 */
package app.ads.gate

import app.api.ApiClient
import com.renrafen.lib.net.Params
import com.google.gson.reflect.TypeToken
import mivatia.ai.arch.net.bean.ResponseData

object BillingApi {

    const val addOrderUrl = "https://api.service.example/order/add"
    const val updateUserUrl = "https://api.service.example/user/update"
    const val recoverOrderUrl = "https://api.service.example/order/recover"

    /**
     * Sends expiresMillis as a decimal string of epoch milliseconds. For example, 1700000000000 is
     * sent as "1700000000000".
     */
    fun addOrder(orderId: String, accountId: String, expiresMillis: Long): ResponseData<*> {
        val params = Params.create(
            "order_id", orderId,
            "store_user_id", accountId,
            "expiry_time", expiresMillis.toString(),
        )
        return ApiClient.requestData(addOrderUrl, params, object : TypeToken<ResponseData<Any>>() {}.type)
    }

    /**
     * is_pro is sent only when vip is non-null, so passing null leaves the stored flag untouched.
     * fcm_token is always sent, and a null token goes out as an empty string.
     */
    fun updateUser(vip: Boolean?, pushToken: String?): ResponseData<*> {
        val params = Params.create()
        if (vip != null) {
            params.set("is_pro", if (vip) "1" else "0")
        }
        params.set("fcm_token", pushToken.orEmpty())
        return ApiClient.requestData(updateUserUrl, params, object : TypeToken<ResponseData<Any>>() {}.type)
    }
}
