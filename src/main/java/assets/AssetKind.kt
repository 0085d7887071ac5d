package assets

/** The key that the crash shield tracks for asset-config parsing ([instance] is the shared one). */
class AssetKind private constructor() {
    companion object {
        @JvmField
        val instance = AssetKind()
    }
}
