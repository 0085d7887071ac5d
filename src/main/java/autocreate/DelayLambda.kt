/*
 * After calling o with 500 * 30L, calls V on role with null, then cancelAll on the session.
 */
package autocreate

import m1.o
import ve.r_2
import ve.s

class DelayLambda(private val role: r_2, private val cache: RoleIntroSession) {
    suspend operator fun invoke() {
        o(500 * 30L)
        (role as s).V(null)
        cache.cancelAll()
    }
}
