package e1

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ve.f2_2

/** Launches [block] in this scope (optionally in [context]) and returns its job handle. */
fun CoroutineScope.K(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): f2_2 = f2_2(launch(context, block = block))
