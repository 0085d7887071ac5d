/*
 * Turns a keyword into role info through the session and, when info comes back and V on role (cast
 * to s) returns false, gives the callback that info in a block passed to scope.K; a
 * StopCancellationException is recorded as an analytics result event instead.
 */
package autocreate

import analytics.EventTracker
import e1.K
import ve.i0_2
import ve.r_2
import ve.s
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.role.create.auto.AutoCreateOperation
import java.util.concurrent.CountDownLatch

class AutoCreateLambda(
    private val cache: RoleIntroSession,
    private val keyword: String,
    private val role: r_2,
    private val scope: i0_2,
    private val latch: CountDownLatch,
    private val callback: (RoleInfo) -> Unit
) {
    suspend operator fun invoke() {
        try {
            val roleInfo = cache.createRoleInfo(keyword)
            if (roleInfo != null && !(role as s).V(roleInfo)) {
                scope.K {
                    callback(roleInfo)
                }
            }
        } catch (e: AutoCreateOperation.StopCancellationException) {
            EventTracker.trackTriple(
                "AI_creating_character_intro_result",
                "error", "1",
                "keyword", keyword,
                "name_intro_message", ""
            )
        }
        // Reached after success, a null result or a stop-cancellation, so whoever waits on the
        // latch is released; any other exception skips this countdown.
        latch.countDown()
    }
}
