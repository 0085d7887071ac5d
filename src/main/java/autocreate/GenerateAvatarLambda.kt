/*
 * Starts avatar generation for a role and, each time the generator hands back a URL list, passes
 * to AppScopes.scope.K with t0_2.b a block that uploads the first URL, drops the role's keyword
 * entry and emits that URL to the shared flow.
 */
package autocreate

import android.content.Context
import app.voice.AppScopes
import e1.K
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow as l2_2
import ve.t0_2
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.role.create.step.ImageRes

class GenerateAvatarLambda(
    private val generator: AvatarGenerator,
    private val info: RoleInfo,
    private val context: Context,
    private val flow: l2_2<String>
) {
    suspend operator fun invoke() {
        generator.generateAvatar(info.name, info.gender) { urls ->
            AppScopes.scope.K(t0_2.b) {
                // urls.first() throws on an empty list, so nothing is uploaded or emitted then.
                generator.uploadImages(
                    context,
                    info.roleId,
                    ImageRes(ImageRes.Type.STORAGE_URL, urls.first(), null)
                )
                // Removed only after uploadImages returns; the flow must be a MutableSharedFlow at
                // runtime or the cast below throws.
                RoleIntroSession.keywords.remove(info.roleId)
                (flow as MutableSharedFlow<String>).emit(urls.first())
            }
        }
    }
}
