/*
 * Pairs a mutex with an optional subscriber that starts as null.
 */
package session.subscription

import session.api.SessionSubscriber
import sync.Mutex

internal data class Dependency(
    val mutex: Mutex,
    var subscriber: SessionSubscriber? = null
)
