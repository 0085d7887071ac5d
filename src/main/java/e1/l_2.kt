package e1

import android.app.Activity
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ve.f2_2

/** Coroutine start-up helpers used with explicit arguments (launch, switch context, cold flow). */
object l_2 {

    /**
     * Launches [block] in [scope]. Bit 0 of [defaultsMask] means "no context given" (the scope's
     * own context is used) and bit 1 "no start given" (CoroutineStart.DEFAULT); null arguments
     * count as not given too.
     */
    @JvmStatic
    fun K(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaultsMask: Int,
    ): f2_2 {
        val ctx = if (defaultsMask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val st = if (defaultsMask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return f2_2(scope.launch(ctx, st, block))
    }

    /** Runs [block] in [context] and returns its result (the caller suspends meanwhile). */
    @JvmStatic
    suspend fun <T> Z(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T =
        withContext(context, block)

    /** A cold flow whose values are emitted by [block] each time it is collected. */
    @JvmStatic
    fun <T> j(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block)

    /** [activity] while it can still host UI work (not finishing or destroyed), else null. */
    @JvmStatic
    fun N(activity: Activity?): Activity? =
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }
}
