package autocreate

import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mivatia.ai.arch.net.role.RoleInfo
import ve.r_2

/**
 * Launches [count] page-load workers, then a wait job and a timeout job, and
 * records every launched job on [generationScope] so that it can be cancelled.
 */
internal suspend fun CoroutineScope.startPageLoadJobs(
    generationScope: RoleIntroSession,
    count: Int,
    keyword: String,
    config: r_2,
    taskScope: CoroutineScope,
    latch: CountDownLatch,
    invokeSuccess: (RoleInfo) -> Unit,
    enterDetail: () -> Unit,
) {
    // Each worker's job is added as soon as it is launched, so a cancelAll running mid-loop
    // already sees every worker started so far.
    repeat(count) {
        val job = launch {
            AutoCreateLambda(generationScope, keyword, config, taskScope, latch, invokeSuccess)()
        }
        synchronized(generationScope) {
            generationScope.jobs.add(job)
        }
    }

    // The wait and timeout jobs are launched only after all workers, and both are added in one
    // locked block.
    val waitJob = launch {
        AwaitLatchLambda(latch, config, taskScope, enterDetail)()
    }
    val timeoutJob = launch {
        DelayLambda(config, generationScope)()
    }
    synchronized(generationScope) {
        generationScope.jobs.add(waitJob)
        generationScope.jobs.add(timeoutJob)
    }
}
