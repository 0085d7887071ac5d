package ads.listener

/**
 * Marker of a banner load that must not overlap: BannerAdWrapper starts an AdMob load only while
 * [value] is null. Nothing in the tree sets it, so loads are never blocked.
 */
object LoadMarker {
    @JvmStatic
    var value: Any? = null
}
