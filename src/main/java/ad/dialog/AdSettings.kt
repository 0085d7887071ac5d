package ad.dialog

/** App-wide switches of the ad features. */
object AdSettings {
    /** Whether native ads are cached ahead of display (the native-ad cache does nothing when off). */
    @JvmField
    var cacheEnabled: Boolean = true // value not in the tree
}
