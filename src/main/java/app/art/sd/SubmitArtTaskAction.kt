/*
 * Submits an art task to the server. Under the shared mutex it records the callback, gives a new
 * task a local id, leaves a stopped task alone, and sets the ad and VIP flags. It then parses the
 * stored JSON parameters, sends the submit request and logs a generation event. Last, it either
 * marks the task failed or stores its job id and start time.
 */
package app.art.sd

import analytics.EventTracker
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import imageurls.ImageUrlHolder
import kotlinx.coroutines.sync.withLock
import mivatia.ai.arch.art.ArtTask
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.DrawParameter
import mivatia.ai.arch.art.net.DrawSendData
import mivatia.ai.arch.net.bean.ResponseData

class SubmitArtTaskAction(
    private val entity: ArtTaskEntity,
    private val feature: ArtEventCallback,
    private val watchAd: Boolean,
    private val whenVip: Boolean,
) {
    suspend fun invoke() {
        ArtTaskManager.state.mutex.withLock {
            ArtTaskManager.state.eventCallback = feature
            // An id of -1 means the task has no id yet. Only a task that already has an id is
            // skipped when it is STOPPED.
            if (entity.id == -1L) {
                ArtTaskManager.resetTask(entity)
            } else if (entity.status == ArtTask.Status.STOPPED) {
                return
            }
            if (watchAd) {
                entity.removeFlag(ArtTask.Flag.AD_WATCHING)
            } else {
                entity.addFlag(ArtTask.Flag.AD_WATCHING)
            }
            if (whenVip) {
                entity.addFlag(ArtTask.Flag.WHEN_VIP)
            } else {
                entity.removeFlag(ArtTask.Flag.WHEN_VIP)
            }
        }

        val parameter: DrawParameter? = entity.parameter
            ?.let { paramStr ->
                try {
                    Gson().fromJson<DrawParameter>(paramStr, object : TypeToken<DrawParameter>() {}.type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
            }
        // A missing parameter string and malformed JSON both end here as a client-params failure.
        if (parameter == null) {
            entity.failType = ArtTask.FailType.CLIENT_PARAMS_ERROR
            markFailed()
            return
        }

        val result: ResponseData<DrawSendData> = ImageUrlHolder.instance.getRoleImageSubmitRequest(parameter)

        val hasRef = !parameter.img_path.isNullOrEmpty()
        val hasPrompt = !parameter.prompt.isNullOrEmpty()
        // Only the first reporter kind logs generation events
        when ((feature as ArtEventReporter).kind) {
            0 -> EventTracker.trackTriple(
                "create_character_text2art_generate",
                "reference_image", if (hasRef) "1" else "0",
                "prompt", if (hasPrompt) "1" else "0",
                "style", parameter.style_id.toString()
            )
        }

        if (!result.success) {
            ArtTaskManager.state.mutex.withLock {
                // Codes -1 and -2 are mapped directly. Any other code goes through the converter
                // of the callback set above, which is cast to ArtEventReporter.
                entity.failType = when (result.code) {
                    -1 -> ArtTask.FailType.CLIENT_ERROR
                    -2 -> ArtTask.FailType.CLIENT_NET_ERROR
                    else -> (ArtTaskManager.state.eventCallback as ArtEventReporter).converter.toFailType(result.code)
                }
            }
            markFailed()
            return
        }

        // Usage is consumed only after a successful submit, and before the job id is checked.
        parameter.consumeUsage()

        val jobId = result.data?.job_id
        if (jobId == null) {
            markFailed()
            return
        }

        ArtTaskManager.state.mutex.withLock {
            entity.createTime = System.currentTimeMillis()
            entity.serverId = jobId
        }
    }

    /**
     * Sets FAILURE under the lock, then halts the task outside it. The fail type stays as it was
     * set before this call.
     */
    private suspend fun markFailed() {
        ArtTaskManager.state.mutex.withLock {
            entity.status = ArtTask.Status.FAILURE
        }
        ArtTaskManager.state.halt(entity)
    }
}
