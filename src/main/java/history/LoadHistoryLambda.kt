package history

import action.FragmentClickAction
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Where util.stopTrace submits an impression once the stop event is stamped: submitted events wait
 * in order until they are taken with [poll].
 */
object LoadHistoryLambda {
    private val pending = ConcurrentLinkedQueue<FragmentClickAction>()

    @JvmStatic
    fun submit(event: FragmentClickAction) {
        pending.add(event)
    }

    /** The oldest submitted event, or null when none waits. */
    @JvmStatic
    fun poll(): FragmentClickAction? = pending.poll()
}
