package permission

/**
 * Ports waiting to be handed out. app.bootstrap.ResourceIds kind 0 takes a sorted snapshot of
 * [pendingPorts] (ordered by [PortComparator]) and clears it; nothing in the tree adds ports yet.
 */
object PortRegistry {

    @JvmField
    val pendingPorts: ArrayList<Any?> = ArrayList()
}
