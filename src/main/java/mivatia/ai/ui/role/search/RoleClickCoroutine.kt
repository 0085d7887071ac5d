/*
 * Handles a tap on a search result by working out which role to open and then starting the chat
 * screen for it. A result with a non-zero roleId opens directly. A result with roleId 0 is treated
 * as an AI result: it is first looked up in RoleIntroSession.cache by its id and is otherwise
 * built through CharacterCreateCoroutine behind a loading dialog. Every branch shares refRole,
 * which the creation step may overwrite, so the chat intent is built from whatever refRole holds
 * at the end.
 */
package mivatia.ai.ui.role.search

import analytics.EventTracker
import app.chat.ChatIntents
import app.ui.UiUtils
import autocreate.RoleIntroSession
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.dialog.LoadingDialogManager
import mivatia.ai.ui.home.ChatHelper.PageFrom

/**
 * Opens the chat for a clicked search result.
 * An AI result without a role id is first taken from the cache or created.
 */
class RoleClickCoroutine(
    private val roleInfo: RoleInfo,
    private val activity: RoleSearchActivity
) {
    suspend fun invoke() {
        try {
            var sourceRole: PageFrom = PageFrom.SEARCH_RESULT
            val refRole = Ref.ObjectRef<RoleInfo>()
            refRole.element = roleInfo
            // For example, a result with roleId 42 is tracked with its permissionType and opened
            // with PageFrom.SEARCH_RESULT, while a result with roleId 0 takes the else branch and
            // opens with PageFrom.SEARCH_AI.
            if (refRole.element.roleId != 0) {
                EventTracker.trackPair(
                    "character_search_result_click", "type",
                    refRole.element.permissionType.toString(), "character",
                    refRole.element.roleId.toString()
                )
            } else {
                sourceRole = PageFrom.SEARCH_AI
                val cache = (RoleIntroSession.cache.get(refRole.element.id) as RoleInfo?)
                if (cache != null) {
                    refRole.element = cache
                    EventTracker.trackPair(
                        "character_search_result_click", "type", "-1",
                        "character", refRole.element.roleId.toString()
                    )
                } else {
                    LoadingDialogManager.show(activity)
                    withContext(Dispatchers.IO) {
                        CharacterCreateCoroutine(
                            refRole.element,
                            refRole
                        ).invoke(this)
                    }
                }
            }
            activity.startActivity(
                ChatIntents.createIntent(
                    activity, refRole.element.type,
                    refRole.element.roleId, sourceRole, null
                )
            )
        } catch (e: CancellationException) {
            LoadingDialogManager.dismissLoadingLater()
            UiUtils.showToast(R.string.network_error)
        }
    }
}
