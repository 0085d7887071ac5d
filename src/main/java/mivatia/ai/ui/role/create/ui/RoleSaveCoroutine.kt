/*
 * Saves a character from the preview screen. It first uploads any avatar or profile card image
 * that has no stored path, running the uploads in parallel and mapping the results back by uid.
 * The resulting paths are written into the fragment's data and saved through its step before
 * anything is sent, so a later run keeps whichever upload succeeded. With no role id it creates a
 * character; otherwise it builds a RoleDiff and updates. Both paths log a confirm event, then
 * success opens the chat launcher on the main thread and failure goes through the result's network
 * check.
 */
package mivatia.ai.ui.role.create.ui

import app.roles.RoleRepository
import app.context.NavigationEventHelper
import android.content.Context
import com.renrafen.glie.transform.`CropTransformation$CropType` as CropType
import app.voice.AppScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import logging.log
import app.roledata.RoleDiff
import app.upload.AwaitUploadLambda
import app.upload.ContextFileProcessor
import app.upload.CropFileProcessor
import app.upload.UploadRequest
import app.ui.UiUtils
import mivatia.ai.R
import mivatia.ai.ui.dialog.LoadingDialogManager
import mivatia.ai.ui.role.create.CharacterHost
import mivatia.ai.ui.role.create.step.ImageRes

class RoleSaveCoroutine(
    private val fragment: CreateAvatarPreviewFragment,
    private val context: Context
) {
    /**
     * The caller must make sure fragment.data.profileData is non-null, because it is forced with
     * !! once the uploads finish; scope is used only for logging.
     */
    suspend fun invoke(scope: CoroutineScope) {
        var avatarUrl = fragment.data.avatarRes?.storagePath
        var cardUrl = fragment.data.profileData?.compat()?.storagePath
        val uploadList = mutableListOf<UploadRequest>()
        // A null storagePath means the avatar has no stored path yet. A STORAGE_URL resource
        // already points at storage, so its res is reused without an upload.
        if (avatarUrl == null) {
            if (fragment.data.avatarRes?.type == ImageRes.Type.STORAGE_URL) {
                avatarUrl = fragment.data.avatarRes?.res
            } else {
                val avatarFile = fragment.data.avatarRes?.toFile()
                if (avatarFile != null) {
                    uploadList.add(
                        UploadRequest(
                            uid = "bg",
                            file = avatarFile,
                            subPath = "avatar",
                            process = ContextFileProcessor(context, 1)
                        )
                    )
                }
            }
        }

        // The card has no STORAGE_URL shortcut: any card without a storagePath that can produce a
        // file is uploaded and cropped from the top.
        if (cardUrl == null) {
            val card = fragment.data.profileData?.compat()
            val cardFile = card?.toFile()
            if (cardFile != null) {
                uploadList.add(
                    UploadRequest(
                        uid = "profile",
                        file = cardFile,
                        subPath = "profile",
                        process = CropFileProcessor(context, CropType.TOP)
                    )
                )
            }
        }

        if (uploadList.isNotEmpty()) {
            // Each request runs as its own async job in AppScopes, and awaitAll waits for all of
            // them; it fails if any of the jobs fails.
            val jobs = uploadList.map {
                AppScopes.async { AwaitUploadLambda(it)() } }
            val results = awaitAll(*jobs.filterNotNull().toTypedArray())

            // Results are matched back by the uid set on each request, so a null result leaves its
            // url null. Example: if only the card was queued, the result with uid "profile" sets
            // cardUrl, and avatarUrl keeps its stored path.
            results.forEach {
                if (it != null) {
                    when (it.uid) {
                        "bg" -> {
                            avatarUrl = it.storagePath
                        }

                        "profile" -> {
                            cardUrl = it.storagePath
                        }
                    }
                }
            }
        }

        // These are written and saved before the null check, so a retry reads the storagePaths at
        // the top and skips re-uploading an image that already succeeded.
        fragment.data.avatarRes?.storagePath = avatarUrl
        fragment.data.profileData!!.compat().storagePath = cardUrl
        fragment.step.saveData(fragment.data)
        fragment.log("create $avatarUrl, $cardUrl")

        // If either image is still missing, the save stops here with a failure toast, and nothing
        // is sent to the repository.
        if (avatarUrl == null || cardUrl == null) {
            LoadingDialogManager.dismissLoadingLater()
            UiUtils.showToast(R.string.task_failed)
            return
        }

        // No roleId means a new character. In that case name, intro and prologue must be non-null,
        // and a missing description or missing tags become empty.
        val done = if (fragment.data.roleId == null) {
            val created = RoleRepository.createCharacter(
                fragment.data.name!!,
                fragment.data.gender,
                fragment.data.intro!!,
                fragment.data.prologue!!,
                fragment.data.permission,
                fragment.data.description ?: "",
                fragment.data.tags ?: emptyList(),
                ImageRes(
                    ImageRes.Type.STORAGE_URL,
                    avatarUrl!!,
                    null
                ),
                ImageRes(
                    ImageRes.Type.STORAGE_URL,
                    cardUrl!!,
                    null
                )
            )
            // The last argument is "0" on success; otherwise it is the result's mapped error code.
            NavigationEventHelper.logCreateCharacterConfirm(
                created.success,
                fragment.from.toPreviewPv(),
                fragment.data.avatarRes?.from() ?: "unknown",
                fragment.data.profileData!!.compat().from(),
                if (created.success) "0" else created.mapErrorCode(1, 1).toString()
            )
            created
        } else {
            // The host may be the parent fragment, its parent, or the activity
            val parent = fragment.parentFragment
            // The candidates are checked in this order, so the nearest CharacterHost wins; if none
            // matches, target is null.
            val host: CharacterHost? = when {
                parent is CharacterHost -> parent
                parent?.parentFragment is CharacterHost -> parent?.parentFragment as? CharacterHost
                fragment.activity is CharacterHost -> fragment.activity as? CharacterHost
                else -> null
            }
            val target = host?.characterData
            val bgUploaded = avatarUrl!!
            val profileUploaded = cardUrl!!
            // Without a loaded character, every text field is sent. An image is left null only
            // when its source res already equals the uploaded path.
            val diff = if (target == null) {
                RoleDiff(
                    roleId = fragment.data.roleId!!,
                    name = fragment.data.name!!,
                    gender = fragment.data.gender,
                    intro = fragment.data.intro,
                    prologue = fragment.data.prologue,
                    permission = fragment.data.permission,
                    description = fragment.data.description,
                    tags = fragment.data.tags,
                    avatarRes = if (fragment.data.avatarRes?.res == bgUploaded)
                        null else ImageRes(ImageRes.Type.STORAGE_URL, bgUploaded, null),
                    profileRes = if (fragment.data.profileData?.compat()?.res == profileUploaded)
                        null else ImageRes(ImageRes.Type.STORAGE_URL, profileUploaded, null),
                )
            } else {
                // Each field is null when it equals the loaded character. For example, target.name
                // "A" and data.name "A" give a null name. Tags are compared element by element
                // through toList, and a changed image is sent as the fragment's own resource.
                RoleDiff(
                    roleId = target.role_id,
                    name = if (target.name == fragment.data.name) null else fragment.data.name,
                    gender = if (target.gender == fragment.data.gender) null else fragment.data.gender,
                    intro = if (target.brief_intro == fragment.data.intro) null else fragment.data.intro,
                    prologue = if (target.first == fragment.data.prologue) null else fragment.data.prologue,
                    permission = if (target.permission == fragment.data.permission) null else fragment.data.permission,
                    description = if (target.describe == fragment.data.description) null else fragment.data.description,
                    tags = if (target.tags?.toList() == fragment.data.tags?.toList()) null else fragment.data.tags,
                    avatarRes = if (fragment.data.avatarRes?.let { target.bg_image == it.res } == true) null else fragment.data.avatarRes,
                    profileRes = if (fragment.data.profileData?.compat()?.let { target.card_image == it.res } == true) null else fragment.data.profileData?.compat()
                )
            }
            scope.log("create diff ${diff}")
            val updated = RoleRepository.updateCharacter(
                diff.roleId,
                diff.name,
                diff.gender,
                diff.intro,
                diff.prologue,
                diff.permission,
                diff.description,
                diff.tags,
                diff.avatarRes,
                diff.profileRes
            )
            val pv = fragment.from.toPreviewPv()
            // An image that the diff left null is logged as "not_edit".
            val avatarFrom = diff.avatarRes?.from() ?: "not_edit"
            val profileFrom = diff.profileRes?.from() ?: "not_edit"
            NavigationEventHelper.logCreateCharacterConfirm(
                updated.success,
                pv,
                avatarFrom,
                profileFrom,
                if (updated.success) "0" else updated.mapErrorCode(1, 1).toString()
            )
            updated
        }

        // The loading dialog is dismissed in both outcomes before the result is handled.
        LoadingDialogManager.dismissLoadingLater()
        if (done.success) {
            // On success, PreviewToChatLauncher runs as the withContext block on the main
            // dispatcher.
            withContext(
                Dispatchers.Main,
                PreviewToChatLauncher(
                    fragment,
                    done,
                    context
                )
            )
        } else {
            // On failure, the result's checkNoNetwork receives a submit task built from the same
            // fragment and result.
            done.checkNoNetwork(
                PreviewSubmitTask(
                    fragment,
                    done
                )
            )
        }
    }
}
