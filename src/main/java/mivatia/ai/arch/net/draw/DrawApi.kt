package mivatia.ai.arch.net.draw

import app.api.ApiClient
import app.login.AuthManager
import com.renrafen.lib.net.ApiBase
import com.renrafen.lib.net.Params
import com.renrafen.lib.net.SecurityController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.art.net.DrawSendData
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.bean.SdResult

/**
 * Chat "drawing" requests on the image host: submit a prompt, poll the job, stop it. Run on the IO
 * dispatcher; answers are the usual envelope ([ApiClient.requestData]).
 */
object DrawApi {
    const val HOST = "https://api.roleimage.example"

    val submitUrl: String get() = ApiBase.url(HOST, "/image/sd")
    val fetchUrl: String get() = ApiBase.url(HOST, "/image/sd/result")
    val stopUrl: String get() = ApiBase.url(HOST, "/image/sd/stop")

    /** The image API signs and encrypts requests (not responses), like the role-image API. */
    private val securityFlags: Int
        get() = SecurityController.SIGN_V2 or SecurityController.REQUEST_V2

    /** Submits [prompt] (with an optional reference image path [imgPath]) in style [styleId]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun submit(prompt: String, imgPath: String, styleId: Int): ResponseData<DrawSendData?> =
        withContext(Dispatchers.IO) {
            ApiClient.requestData(
                submitUrl,
                Params.create(
                    "user_id", AuthManager.getSuid().toString(),
                    "prompt", prompt,
                    "img_path", imgPath,
                    "style_id", styleId.toString(),
                ),
                DrawApiSubmitType().type,
                securityFlags,
            ) as ResponseData<DrawSendData?>
        }

    /** The state of job [jobId]; the poll is not tracked in analytics. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(jobId: String): ResponseData<SdResult?> = withContext(Dispatchers.IO) {
        ApiClient.requestData(
            fetchUrl,
            Params.create("user_id", AuthManager.getSuid().toString(), "job_id", jobId),
            DrawApiFetchType().type,
            securityFlags,
            false,
        ) as ResponseData<SdResult?>
    }

    /** Stops job [jobId]. */
    suspend fun stop(jobId: String): ResponseData<*> = withContext(Dispatchers.IO) {
        ApiClient.requestData(
            stopUrl,
            Params.create("user_id", AuthManager.getSuid().toString(), "job_id", jobId),
            DrawApiStopType().type,
            securityFlags,
        )
    }
}
