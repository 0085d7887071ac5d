package bidding

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs a platform's bid requests one after another off the main thread. Requests made before
 * [initialize] wait and run, in order, once it is called.
 */
class BidNotifier {

    private var executor: Executor? = null
    private val pending = ArrayDeque<Runnable>()

    /** Starts taking requests on [executor], or on a single background thread when it is null. */
    @Synchronized
    fun initialize(executor: Executor?) {
        val target = executor ?: Executors.newSingleThreadExecutor()
        this.executor = target
        while (pending.isNotEmpty()) {
            target.execute(pending.removeFirst())
        }
    }

    /** Runs [request] once the notifier is initialized. */
    @Synchronized
    fun requestBid(request: Runnable) {
        val target = executor
        if (target == null) {
            pending.addLast(request)
        } else {
            target.execute(request)
        }
    }
}
