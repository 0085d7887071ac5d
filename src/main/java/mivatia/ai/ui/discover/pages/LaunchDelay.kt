package mivatia.ai.ui.discover.pages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [block] in this scope after [delayMillis] ms; cancelled with the scope while it waits. */
fun CoroutineScope.launchDelay(block: suspend CoroutineScope.() -> Unit, delayMillis: Long): Job =
    launch {
        delay(delayMillis)
        block()
    }
