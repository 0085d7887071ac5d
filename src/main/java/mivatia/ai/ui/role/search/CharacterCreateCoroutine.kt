/*
 * Fetches character data for a search result on the IO dispatcher and reports the outcome in both
 * branches. On success it replaces the role held in the shared reference with the created role,
 * then records that role in RoleIntroSession's cache and keyword set. The caller reads that
 * reference after invoke returns, so this replacement is how the created role reaches it. Both
 * branches send the same two events with a 100 ms pause between them. On failure the reference
 * keeps the role it was given.
 */
package mivatia.ai.ui.role.search

import analytics.EventTracker
import app.roles.RoleRepository
import autocreate.RoleIntroSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.dialog.LoadingDialogManager

/** Creates the character behind an AI search result, caches it and reports the outcome. */
class CharacterCreateCoroutine(
    private val roleInfo: RoleInfo,
    private val roleRef: Ref.ObjectRef<RoleInfo>
) {
    /**
     * The scope is used only on the failure path, and the caller passes the scope this runs in.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            RoleRepository
                .getCharacterData(
                    roleInfo.name,
                    roleInfo.gender,
                    roleInfo.briefIntro,
                    roleInfo.firstMessage,
                    roleInfo.permissionType
                )
        }
        val data = result.data as CharacterData?
        if (data != null) {
            // The search result's id goes into toRoleInfo, and the cache entry is keyed by the new
            // role's id. RoleClickCoroutine looks the cache up by the search result's id, so a
            // later click hits the cache only if toRoleInfo carries that id over.
            roleRef.element = data.toRoleInfo(roleRef.element.id)
            RoleIntroSession.cache.put(roleRef.element.id, roleRef.element)
            RoleIntroSession.keywords.add(roleRef.element.roleId)
            LoadingDialogManager.dismissLoadingLater()
            EventTracker.trackPair(
                "character_search_result_click", "type", "-1",
                "character", roleRef.element.roleId.toString()
            )

            delay(100L)

            EventTracker.trackPair(
                "AI_creating_character_result",
                "error", "0",
                "from", "automatic"
            )
        } else {
            EventTracker.trackPair(
                "character_search_result_click", "type", "-1",
                "character", "create_fail"
            )

            delay(100L)

            EventTracker.trackPair(
                "AI_creating_character_result",
                "error", result.mapErrorCode(2, 3).toString(),
                "from", "automatic"
            )
            // Cancels the surrounding job so the caller runs its failure handling
            com.bumptech.glide.e_2.t(scope.coroutineContext).a(null)
        }
    }
}
