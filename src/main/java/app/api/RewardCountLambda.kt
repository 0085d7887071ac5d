package app.api

import com.renrafen.lib.net.Params
import com.google.gson.reflect.TypeToken
import mivatia.ai.arch.net.bean.RewardedData

class RewardCountLambda(
    private val type: Int
) {
    suspend fun invoke(): Any? {
        val params = Params.create("type", type.toString())
        // Renamed from type so the request type field stays readable in the params above; the data
        // is the {rewarded} object that RewardDataHandler reads.
        val type2 = object : TypeToken<RewardedData>() {}.type
        return ApiClient.requestData(ChatApi.rewardedUrl, params, type2)
    }
}
