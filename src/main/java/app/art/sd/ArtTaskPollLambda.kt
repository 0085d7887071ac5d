/*
 * Polls the server for one art task and pushes each state through ArtDataSource.emitResult into
 * the task's flow until the task finishes, fails, is stopped or passes the time limit. On each
 * pass it queries by the task's server id, unless provider.a_4 is set, in which case responses are
 * built locally from a retry counter. A finished result triggers an interim emit, a bounded wait
 * on the first image, then the final emit. Recoverable errors reuse the previous result with a
 * smaller count_down. The loop waits 2 or 5 seconds between passes, depending on whether the app
 * is in the foreground.
 */
package app.art.sd

import app.api.ApiClient
import app.conversation.db.LogUtils
import app.login.AuthManager
import com.renrafen.lib.net.NetUtil
import com.renrafen.lib.net.Params
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import imageurls.RoleImageConfig
import imageurls.RoleImageProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.ActivityTracker
import mivatia.ai.MivaTiaApplication
import mivatia.ai.arch.art.ArtTask
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.ArtSdResult
import mivatia.ai.arch.net.bean.ResponseData
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

/**
 * Polls the server for the state of an art task until it finishes, fails, times out or is stopped.
 */
internal class ArtTaskPollLambda(
    private val owner: ArtDataSource,
    private val taskEntity: ArtTaskEntity,
    private val flow: MutableStateFlow<ArtSdResult>?,
) {

    suspend fun run() {
        // Last result emitted; it is reused to keep progress moving when a request fails with a
        // recoverable code.
        var lastResult: ArtSdResult? = null
        // Overall polling timeout: 10 minutes after the task was created
        val startTime = 600000L
        // The loop ends when failType leaves DEFAULT, or by an explicit return on finish, stop,
        // failure or timeout.
        while (taskEntity.failType == ArtTask.FailType.DEFAULT) {
            if (taskEntity.status == ArtTask.Status.STOPPED) {
                return
            }
            val serverId = taskEntity.serverId
            // Without a server id nothing is requested; the pass only checks the timeout and
            // waits.
            val latestResult = if (!serverId.isNullOrEmpty()) {
                val provider = RoleImageProvider.instance
                val response: ResponseData<ArtSdResult?> = if (provider.a_4) {
                    val roleImageConfig = (provider.b as RoleImageConfig)
                    // Responses follow retryCount: at 0 status 0, at 1 and 2 status 1, at 3 status
                    // 2 with samplePaths, and the count resets to 0 so the sequence repeats.
                    if (roleImageConfig.retryCount < 1) {
                        ++roleImageConfig.retryCount
                        ResponseData(1, true, ArtSdResult(0, emptyList(), 0L, 0L, 0))
                    } else if (roleImageConfig.retryCount < 3) {
                        ++roleImageConfig.retryCount
                        ResponseData(1, true, ArtSdResult(1, emptyList(), 0L, 0L, 0))
                    } else {
                        roleImageConfig.retryCount = 0
                        ResponseData(1, true, ArtSdResult(2, roleImageConfig.samplePaths, 0L, 0L, 0))
                    }
                } else {
                    val roleImageConfig = (provider.b as RoleImageConfig)
                    // Sends the user id and the job id to roleImageUrl and parses the body as
                    // ArtSdResult.
                    ApiClient.requestData<ArtSdResult>(
                        roleImageConfig.roleImageUrl, Params.create(
                            "user_id", AuthManager.getSuid().toString(),
                            "job_id", serverId
                        ),
                        object : TypeToken<ArtSdResult>() {}.type,
                        roleImageConfig.securityFlags,
                        false
                    )
                }
                val result = response.data
                LogUtils.log(owner, "latestResult: ${result?.status}")
                if (response.success) {
                    // Only a finished result ends polling here; an unfinished one falls through as
                    // this pass's latestResult.
                    if (result != null && result.finished()) {
                        val coverUrl = result.images?.firstOrNull()
                        try {
                            val isOnline = NetUtil.isNetAvailable(MivaTiaApplication.appContext)
                            // Throwing when offline skips the interim emit and the image wait and
                            // goes straight to the finally block.
                            if (!isOnline) {
                                throw SocketTimeoutException()
                            }
                            // The interim result has status 1, no images and the server's begin
                            // and end times.
                            owner.emitResult(
                                taskEntity,
                                flow,
                                ArtSdResult(1, null, result.begin, result.end, 0)
                            )
                            //大图预加载
                            val requestManager = Glide.with(MivaTiaApplication.appContext)
                            // Waits up to 10 seconds on the first image URL; a timeout or error is
                            // only logged.
                            com.facebook.share.internal.d.d(requestManager, coverUrl).get(10L, TimeUnit.SECONDS)
                        } catch (e: Exception) {
                            LogUtils.error(owner, "queryNet")
                        } finally {
                            // This block runs on success, when offline and when the wait fails
                            // alike: the entity gets the image list, the full server result is
                            // emitted, and polling returns.
                            taskEntity.imageUrls = result.images
                            taskEntity.failType = ArtTask.FailType.DEFAULT
                            owner.emitResult(taskEntity, flow, result)
                        }
                        return
                    }
                    result
                } else {
                    val code = response.code
                    // Codes -2, -1 and CLIENT_REQUEST_ERROR are treated as retryable; any other
                    // failure code ends polling with a failure.
                    if (code == -2 || code == -1 || code == ArtTask.FailType.CLIENT_REQUEST_ERROR.value) {
                        // Recoverable request error: keep counting down from the last known result
                        lastResult?.let {
                            // For example, a last count_down of 7 becomes 5, and 1 becomes 0
                            // rather than -1; with no earlier result, a placeholder with status 1
                            // is used.
                            val newCountDown = it.count_down - 2
                            it.copy(count_down = if (newCountDown < 0) 0 else newCountDown)
                        } ?: ArtSdResult(1, emptyList(), taskEntity.createTime, 0L, 0)
                    } else {
                        // A code that toFailType cannot map, signalled by a throw, becomes
                        // SERVER_ERROR.
                        taskEntity.failType = try {
                            owner.event.toFailType(response.code)
                        } catch (e: Exception) {
                            ArtTask.FailType.SERVER_ERROR
                        }
                        owner.emitResult(
                            taskEntity,
                            flow,
                            ArtSdResult(
                                response.code,
                                emptyList(),
                                taskEntity.createTime,
                                System.currentTimeMillis(),
                                0
                            )
                        )
                        return
                    }
                }
            } else null
            // Called once per pass; besides the check, it calls onForeground on the current
            // ForegroundAware activity.
            fun isForeground(): Boolean {
                val activity = ActivityTracker.currentActivity?.get()
                activity?.let {
                    LogUtils.log("ArtDataSource", "isForeground: ${activity.javaClass.simpleName}")
                }
                if (activity is ForegroundAware) {
                    activity.onForeground()
                    return true
                }
                return false
            }
            val pollInterval =
                if (isForeground() && ActivityTracker.resumedAt > ActivityTracker.pausedAt) {
                    owner.foregroundIntervalMs
                } else {
                    owner.backgroundIntervalMs
                }
            // The limit is measured from createTime, not from when polling began, so a task polled
            // late can time out on its first pass.
            if (System.currentTimeMillis() - taskEntity.createTime > startTime) {
                taskEntity.failType = ArtTask.FailType.CLIENT_TIMEOUT
                val timeoutResult = ArtSdResult(
                    -1,
                    emptyList(),
                    taskEntity.createTime,
                    System.currentTimeMillis(),
                    0
                )
                owner.emitResult(taskEntity, flow, timeoutResult)
                return
            } else if (latestResult != null) {
                owner.emitResult(taskEntity, flow, latestResult)
                // Storing the value only after it is emitted means repeated recoverable failures
                // count down from the latest emitted value.
                lastResult = latestResult
            }
            delay(pollInterval)
        }
    }
}
