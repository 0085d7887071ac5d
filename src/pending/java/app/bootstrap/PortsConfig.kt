/*
 * Exposes the ports list lazily through ResourceIds.SORTED_LIST, which drains and sorts
 * PortRegistry's pending ports when LazyFactory invokes it.
 */
package app.bootstrap

import lazyutil.LazyFactory
import permission.PermissionChecker

class PortsConfig {
    private val checker = PermissionChecker(3)

    @Suppress("UNCHECKED_CAST")
    internal val ports: List<Any?> by LazyFactory.create(
        ResourceIds.SORTED_LIST as () -> List<Any?>
    )
}
