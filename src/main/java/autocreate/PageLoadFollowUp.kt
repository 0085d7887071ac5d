package autocreate

import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import mivatia.ai.arch.net.role.RoleInfo

/**
 * The follow-up search that SearchRoles launches when the first page brings no new role: [count]
 * workers each ask for an AI-written role for [keyword] (RoleIntroSession.createRoleInfo) in
 * [taskScope]; the first role found completes [result] and [onResult] gets the keyword (on Main).
 * Each finished worker counts [latch] down; when it reaches zero, [result] is completed with null
 * if no role was found, then [onComplete] runs on Main. Every job is recorded in [session], so its
 * cancelAll stops them; a cancelled wait cancels [result] too, so its awaiter does not hang.
 */
class PageLoadCoroutine(
    private val count: Int,
    private val session: RoleIntroSession,
    private val keyword: String,
    private val result: CompletableDeferred<RoleInfo?>,
    private val taskScope: CoroutineScope,
    private val latch: CountDownLatch,
    private val onResult: (String) -> Unit,
    private val onComplete: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repeat(count) {
            val job = taskScope.launch(Dispatchers.IO) {
                try {
                    val info = session.createRoleInfo(keyword)
                    if (info != null && result.complete(info)) {
                        withContext(Dispatchers.Main) { onResult(keyword) }
                    }
                } finally {
                    latch.countDown()
                }
            }
            synchronized(session) {
                session.jobs.add(job)
            }
        }
        val waitJob = taskScope.launch(Dispatchers.IO) {
            runInterruptible { latch.await() }
            result.complete(null)
            withContext(Dispatchers.Main) { onComplete() }
        }
        waitJob.invokeOnCompletion { cause ->
            if (cause != null) result.completeExceptionally(cause)
        }
        synchronized(session) {
            session.jobs.add(waitJob)
        }
    }
}
