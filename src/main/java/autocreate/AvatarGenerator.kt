/*
 * Generates avatar images from a role's name and gender through an art task, then uploads an image
 * and writes the stored paths back to the role. generateAvatar builds a draw prompt, serializes it
 * into a fresh task entity, resets and creates the task, and collects the task's query flow, which
 * hands image URLs to the caller's function. uploadImages takes one image and stores its results
 * on the role.
 */
package autocreate

import android.content.Context
import app.voice.AppScopes
import app.art.sd.ArtEventReporter
import app.art.sd.ArtTaskManager
import com.renrafen.glie.transform.`CropTransformation$CropType`
import com.facebook.internal.r0_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import e1.g
import app.roles.RoleRepository
import app.upload.AwaitUploadLambda
import app.upload.ContextFileProcessor
import app.upload.CropFileProcessor
import app.upload.UploadRequest
import app.ads.gate.VipManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.DrawParameter
import mivatia.ai.ui.role.create.step.ImageRes

class AvatarGenerator {
    suspend fun generateAvatar(name: String, gender: Int, flow: (List<String>) -> Unit) {
        // A new entity for each call, so each generation carries its own parameter and query.
        var back: ArtTaskEntity = ArtTaskEntity(-1L, null)
        val magicArt =
            name + when (gender) {
                0 -> ",man"
                1 -> ",girl"
                else -> {
                    ""
                }
            }
        val parameter = DrawParameter(null, magicArt, gender, 1, false, VipManager.isVip())
        // If serialization throws, only the stack trace is printed and the task is still reset and
        // created without the parameter set here.
        try {
            back.parameter = Gson().toJson(parameter, object : TypeToken<DrawParameter>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ArtTaskManager.resetTask(back)
        ArtTaskManager.createTask(
            back,
            ArtEventReporter(1),
            VipManager.isVip()
        )
        // collect suspends until the query flow ends, so generateAvatar returns only after each
        // emission has gone to TtsDoneLambda with the caller's function.
        ArtTaskManager.query(back)
            .collect(TtsDoneLambda(back, callback = flow))
    }

    internal suspend fun uploadImages(
        context: Context,
        roleId: Int,
        element: ImageRes
    ) {
        var element1 = element
        val profileRequest =
            UploadRequest("profile", element.toFile(), "profile", CropFileProcessor(context, `CropTransformation$CropType`.TOP))
        // A STORAGE_URL image gets only the top-cropped profile upload; any other type also
        // uploads a background copy tagged "bg".
        val requests =
            if (element1.type == ImageRes.Type.STORAGE_URL)
                listOf(profileRequest)
            else
                listOf(
                    UploadRequest("bg", element.toFile(), "avatar", ContextFileProcessor(context, 1)),
                    profileRequest
                )

        // The uploads run in parallel on AppScopes.scope; if one fails, awaitAll throws and the
        // role is not updated.
        val resList = awaitAll(*requests.map { AppScopes.scope.async { AwaitUploadLambda(it)() } }.toTypedArray())

        var bgPath: String? = null
        // Stays empty when the profile upload returns null, and the role is then updated with an
        // empty profile path.
        var profilePath = ""

        for (result in resList) {
            result?.let {
                when (it.uid) {
                    "profile" -> profilePath = it.storagePath
                    "bg" -> {
                        bgPath = it.storagePath
                        // Puts the uploaded background path in place of the input image for the
                        // role update below.
                        element1 = ImageRes(ImageRes.Type.STORAGE_URL, it.storagePath, it.storagePath)
                    }
                }
            }
        }
        val library = ImageRes(ImageRes.Type.STORAGE_URL, profilePath, profilePath)

        // element1 is the input image when no "bg" result came back, otherwise the uploaded
        // background.
        RoleRepository.updateCharacter(
            roleId, null, null, null, null,
            null, null, null, element1,
            library
        )
    }

    companion object {
        val cache = ConcurrentHashMap<Any, Any>()
    }
}
