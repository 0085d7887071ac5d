package imageurls

import app.api.ApiClient
import app.login.AuthManager
import com.google.gson.reflect.TypeToken
import com.renrafen.lib.net.ApiBase
import com.renrafen.lib.net.Params
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.art.net.DrawParameter
import mivatia.ai.arch.art.net.DrawSendData
import mivatia.ai.arch.net.bean.ResponseData

/**
 * Requests of role-avatar generation on the [RoleImageConfig] endpoints: submit a [DrawParameter]
 * and stop a job. Run on the IO dispatcher.
 */
class ImageUrlHolder(val config: RoleImageConfig = RoleImageConfig()) {

    /** POSTs the parameter to the submit URL; answers the job id and countdown. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRoleImageSubmitRequest(parameter: DrawParameter): ResponseData<DrawSendData> =
        withContext(Dispatchers.IO) {
            val params = Params.create(
                "user_id", AuthManager.getSuid().toString(),
                "img_path", parameter.img_path.orEmpty(),
                "prompt", parameter.prompt.orEmpty(),
                "gender", parameter.gender.toString(),
                "style_id", parameter.style_id.toString(),
                "use_credit", if (parameter.use_credit) "1" else "0",
                "is_pro", if (parameter.is_pro) "1" else "0",
            )
            ApiClient.requestData(
                url(config.roleImageUrl), params,
                object : TypeToken<DrawSendData>() {}.type,
                config.securityFlags,
            ) as ResponseData<DrawSendData>
        }

    /** Asks the server to stop job [jobId]. */
    suspend fun getRoleImageStopRequest(jobId: String): ResponseData<*> = withContext(Dispatchers.IO) {
        ApiClient.requestData(
            url(config.stopImageUrl),
            Params.create("user_id", AuthManager.getSuid().toString(), "job_id", jobId),
            object : TypeToken<Unit>() {}.type,
            config.securityFlags,
        )
    }

    /** The config's URL with its host moved to the [ApiBase] setting when that is set. */
    private fun url(codeUrl: String): String {
        val schemeEnd = codeUrl.indexOf("://")
        val pathStart = if (schemeEnd < 0) -1 else codeUrl.indexOf('/', schemeEnd + 3)
        if (pathStart < 0) return codeUrl
        return ApiBase.url(codeUrl.substring(0, pathStart), codeUrl.substring(pathStart))
    }

    companion object {
        @JvmStatic
        val instance: ImageUrlHolder by lazy { ImageUrlHolder() }
    }
}
