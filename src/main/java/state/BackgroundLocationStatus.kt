package state

/**
 * Set when a location provider reported a status change while a single location update was
 * registered (permission.SingleUpdateLocationListener); nothing in the tree resets or reads it.
 */
object BackgroundLocationStatus {
    @JvmField
    var statusChanged: Boolean = false
}
