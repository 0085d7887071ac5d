/*
 * Blocks the calling thread until the latch reaches zero, calls V on role with null, then returns
 * the result of scope.K given the action.
 */
package autocreate

import e1.K
import ve.i0_2
import ve.r_2
import ve.s
import java.util.concurrent.CountDownLatch

class AwaitLatchLambda(
    private val latch: CountDownLatch,
    private val role: r_2,
    private val scope: i0_2,
    private val action: () -> Unit
) {
    suspend operator fun invoke(): Any {
        latch.await()
        (role as s).V(null)
        return scope.K { action() }
    }
}
