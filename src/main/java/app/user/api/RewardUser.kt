/*
 * Sends the reward type to the REWARD_USER endpoint as the type parameter and returns the
 * ApiClient response, typed by RewardUserTypeToken.
 */
package app.user.api

import app.api.ApiClient
import com.renrafen.lib.net.Params
import mivatia.ai.arch.net.user.RewardUserTypeToken as RewardUserType

/**
 * Requests a reward of [rewardType] from the user API.
 * */
class RewardUser(private val rewardType: Int) {

    suspend operator fun invoke() = run {
        val url = UserUrls.REWARD_USER
        val params = Params.create(
            "type", rewardType.toString()
        )
        val type = RewardUserType().type
        val response = ApiClient.requestData(url, params, type)
        response
    }
}
