/*
 * Requests AI-generated character intro info for a keyword and rejects replies whose data fails
 * its own validity check.
 */
package app.roles

import app.api.ApiClient
import com.renrafen.lib.net.Params
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.AutoRoleInfo
import mivatia.ai.arch.net.role.CharacterApiFetchAiWriterType

/**
 * 获取角色介绍 AI  Auto
 */
class FetchAiWriterRequest(private val keyword: String?) {

    suspend fun execute() : ResponseData<AutoRoleInfo?> {
        // A null keyword sends the request with no parameters.
        val param = keyword?.let { Params.create("keyword", keyword) }
        val res = ApiClient.requestData<AutoRoleInfo>(ApiUrls.fetchAiWriter,param, CharacterApiFetchAiWriterType().type)
        // Invalid data is replaced by a failure response with code 4 and no data.
        return if (res.data != null && (res.data as AutoRoleInfo).invalid()) ResponseData(4, false, null) else res
    }

}
