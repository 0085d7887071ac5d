/*
 * After an upload succeeds, this stores the uploaded file's storage path on the image and the draw
 * parameter. It then serializes the parameter into the task entity, saves the current step's data
 * and registers the task. The order matters: the parameter is serialized only after img_path is
 * set, so the stored JSON points at the uploaded file.
 */
package mivatia.ai.ui.role.create.ui

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.art.sd.ArtEventReporter
import app.art.sd.ArtTaskManager
import app.ads.gate.VipManager
import app.upload.UploadResult
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.DrawParameter
import mivatia.ai.ui.role.create.step.ImageRes

class SaveTaskCoroutine(
    private val res: ImageRes,
    private val model: UploadResult,
    private val parameter: DrawParameter,
    private val entity: ArtTaskEntity,
    private val fragment: CreateAvatarGenerateFragment
) {
    suspend fun run() {
        res.storagePath = model.storagePath
        parameter.img_path = model.storagePath
        // If serialization throws, the stack trace is printed and entity.parameter keeps its
        // earlier value, but the task is still created.
        try {
            entity.parameter = Gson().toJson(
                parameter,
                object : TypeToken<DrawParameter>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The step data is saved before the task is created.
        fragment.step.saveData(fragment.data)
        ArtTaskManager.createTask(
            entity,
            ArtEventReporter(0),
            VipManager.isVip()
        )
    }
}
