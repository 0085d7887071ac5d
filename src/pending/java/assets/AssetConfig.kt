package assets

/**
 * One on-device model entry of the remote asset config: its use case, where its model file and
 * (optional) rules file are, its version and its score thresholds (null when absent or disabled).
 */
class AssetConfig(
    @JvmField val useCase: String,
    @JvmField val assetUri: String,
    @JvmField val rulesUri: String?,
    @JvmField val versionId: Int,
    @JvmField val thresholds: FloatArray?,
)
