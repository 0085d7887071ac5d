/*
 * Resumes or starts an avatar art task for the generate fragment and then follows its progress. A
 * task that needs no query only has its current state drawn. Otherwise the task gets a reset if
 * its id is -1 and a create time if it has none, and its stored draw parameters are decoded. A
 * reference image without a storage path is then uploaded with UploadCallback receiving the task
 * and parameters; otherwise the stored path goes into the parameters and the task is created
 * directly. Either way it ends by collecting the task's query flow into f0_2, suspending until
 * that flow completes.
 */
package mivatia.ai.ui.role.create.ui

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.internal.f0_2
import app.ads.gate.VipManager
import app.art.sd.ArtEventReporter
import app.art.sd.ArtTaskManager
import app.upload.ContextFileProcessor
import app.upload.UploadManager
import app.upload.UploadRequest
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.DrawParameter

class RestoreAvatarTaskLambda(val task: ArtTaskEntity, val fragment: CreateAvatarGenerateFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (!task.needQuery()) {
            fragment.updateView(task, null)
            return
        }

        if (task.id == -1L) {
            ArtTaskManager.resetTask(task)
        }
        
        if (task.createTime == 0L) {
            task.createTime = System.currentTimeMillis()
        }

        // A null parameter string or malformed JSON yields null here, and the !! then throws
        // NullPointerException, so this path requires stored, parseable parameters.
        val p = task.parameter?.let {
            try {
                Gson().fromJson<DrawParameter>(it, object : TypeToken<DrawParameter>() {}.type)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }!!
        val img = fragment.data.refImageRes

        fragment.updateView(task, null)

        // If the fragment has no context, no upload is started but the query below still runs.
        if (img != null && img.storagePath == null) {
            fragment.context?.let {
                val param = UploadRequest(
                    uid = Unit,
                    file = fragment.data.refImageRes!!.toFile(),
                    subPath = "ref",
                    imgSuffix = ".webp",
                    process = ContextFileProcessor(it, 1),
                )
                UploadManager(param).startUpload(
                    UploadCallback(
                        fragment = fragment, res = img, parameter = p, entity = task
                    )
                )
            }
        } else {
            // With no reference image, img_path is set to null.
            p.img_path = img?.storagePath

            fragment.data.artTaskEntity?.let {
                try {
                    it.parameter = Gson().toJson(p, object : TypeToken<DrawParameter>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            ArtTaskManager.createTask(task, ArtEventReporter(0), VipManager.isVip())
        }

        ArtTaskManager.query(task).collect(f0_2(task, fragment, scope))
    }
}
