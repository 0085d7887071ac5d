package constants

/** Constants of the ad SDK's config handling. */
object AdConstants {
    /**
     * Default of the "update_ad_data_time" preference: the value read when no update was ever
     * stored, so AdConfigManager fetches the ad config. Value not in the tree: 0 (no time).
     */
    const val DEFAULT_UPDATE_TIME: Long = 0L
}
