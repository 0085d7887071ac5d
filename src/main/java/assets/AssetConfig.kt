package assets

import app.tensor.ChatMenuPopup
import java.io.File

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
) {
    /** The model built for this entry once its model file was parsed. */
    @JvmField var handler: ChatMenuPopup? = null

    /** This entry's downloaded rules file. */
    @JvmField var file: File? = null

    /** Run once [handler] and [file] are set. */
    @JvmField var callback: Runnable? = null
}
